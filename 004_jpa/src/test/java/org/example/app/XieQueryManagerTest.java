/*
 * Runs native SQL through XieQueryManager into the plain Row class and checks the entity list
 * XieJpaEntityManager reports. Two items are saved fresh before each test.
 */
package org.example.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.ixvarex.base.common.jpa.query.XieQueryManager;
import io.github.ixvarex.base.common.jpa.util.XieJpaEntityManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.Column;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class XieQueryManagerTest {

    public static class Row {
        @Column(name = "item_code")
        String code;
        String name;
        Integer price;
        Long created;
    }

    @Autowired
    ItemRepository repository;
    @Autowired
    XieQueryManager queryManager;
    @Autowired
    XieJpaEntityManager entityManager;

    Item banana;

    @BeforeEach
    void rows() {
        repository.deleteAll();
        // Element 1 of the saved list is the banana item, kept so its audit date can be compared.
        banana = repository.saveAll(Arrays.asList(new Item("A1", "apple", 10), new Item("B2", "banana", 20))).get(1);
    }

    @Test
    void findAllFillsPlainObjectsByColumnAndFieldName() {
        // price comes back as text and created as a timestamp, yet the assertions expect the
        // Integer 20 and a millisecond Long, so values must be converted to the field types. ?1 is
        // bound to 15, the first list element.
        List<Row> rows = queryManager.with(Row.class).findAll(
                "select code as item_code, name, cast(price as varchar) as price, created from item where price > ?1",
                Collections.singletonList(15));
        assertEquals(1, rows.size());
        Row row = rows.get(0);
        assertEquals("B2", row.code);
        assertEquals("banana", row.name);
        assertEquals(20, row.price);
        assertEquals(banana.created.getTime(), row.created);

        // The overload without parameters, selecting only the code column.
        List<Row> all = queryManager.with(Row.class).findAll("select code as item_code from item");
        assertEquals(Arrays.asList("A1", "B2"), all.stream().map(r -> r.code).sorted().collect(Collectors.toList()));
    }

    @Test
    void entityClassesHoldTheApplicationsEntity() {
        assertTrue(entityManager.getAllEntityClasses().contains(Item.class));
    }
}

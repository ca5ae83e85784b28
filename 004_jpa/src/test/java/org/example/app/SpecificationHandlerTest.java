/*
 * Checks the predicates SpecificationHandler builds against four saved items, one of which has a
 * null name. Each handler is run through the repository, and the test compares the sorted codes of
 * the matching rows, so row order does not matter.
 */
package org.example.app;

import static io.github.ixvarex.base.common.jpa.util.specification.PredicateType.EQUAL;
import static io.github.ixvarex.base.common.jpa.util.specification.PredicateType.GREATER_THAN;
import static io.github.ixvarex.base.common.jpa.util.specification.PredicateType.IN;
import static io.github.ixvarex.base.common.jpa.util.specification.PredicateType.IS_NULL;
import static io.github.ixvarex.base.common.jpa.util.specification.PredicateType.LIKE;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.ixvarex.base.common.jpa.util.specification.SpecificationHandler;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class SpecificationHandlerTest {

    @Autowired
    ItemRepository repository;

    @BeforeEach
    void rows() {
        repository.deleteAll();
        repository.saveAll(Arrays.asList(new Item("A1", "apple", 10), new Item("B2", "banana", 20),
                new Item("C3", null, 30), new Item("D4", "cherry", 40)));
    }

    private List<String> codes(SpecificationHandler<Item> handler) {
        return repository.findAll(handler.get()).stream().map(item -> item.code).sorted().collect(Collectors.toList());
    }

    @Test
    void predicateTypes() {
        // LIKE matches anywhere in the value: "an" occurs in banana only, and the null name never
        // matches.
        assertEquals(Arrays.asList("B2"), codes(SpecificationHandler.of(Item.class).add(LIKE, "name", "an")));
        assertEquals(Arrays.asList("A1", "D4"), codes(SpecificationHandler.of(Item.class).add(IN, "price", Arrays.asList(10, 40))));
        // C3 has a null name but price 30, so GREATER_THAN on price still selects it along with
        // D4.
        assertEquals(Arrays.asList("C3", "D4"), codes(SpecificationHandler.of(Item.class).add(GREATER_THAN, "price", 25)));
        // IS_NULL is added without a value.
        assertEquals(Arrays.asList("C3"), codes(SpecificationHandler.of(Item.class).add(IS_NULL, "name")));
    }

    @Test
    void nullOrBlankValueDropsTheCondition() {
        SpecificationHandler<Item> handler = SpecificationHandler.of(Item.class)
                .add(EQUAL, "name", null).add(LIKE, "name", "  ").add(GREATER_THAN, "price", 15);
        // The null EQUAL and the blank LIKE are left out, so only price > 15 applies, and C3 is
        // kept despite its null name.
        assertEquals(Arrays.asList("B2", "C3", "D4"), codes(handler));
    }

    @Test
    void conditionsFoldLeftInOrder() {
        SpecificationHandler<Item> handler = SpecificationHandler.of(Item.class)
                .add(EQUAL, "code", "A1").or(EQUAL, "code", "B2").add(GREATER_THAN, "price", 15);
        // Conditions fold left to right as (code = A1 or code = B2) and price > 15, which keeps
        // only B2. Read as code = A1 or (code = B2 and price > 15), the query would also keep A1.
        assertEquals(Arrays.asList("B2"), codes(handler));
        // When the first condition is dropped, the or that follows stands on its own and selects
        // A1.
        assertEquals(Arrays.asList("A1"), codes(SpecificationHandler.of(Item.class).add(EQUAL, "name", null).or(EQUAL, "code", "A1")));
    }
}

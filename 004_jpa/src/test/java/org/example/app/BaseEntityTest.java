/*
 * Exercises BaseEntity.pure and fork through ItemRepository, with the table emptied before each
 * test so row counts start at zero. pure is expected to clear the id and audit dates but keep the
 * other fields, so a second save inserts a new row. fork is expected to take the @NoOverwrite code
 * and the dates from the stored row, keep the caller's other values, and throw when there is no id
 * or no row.
 */
package org.example.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.ixvarex.base.common.jpa.exception.ForkNotExistsException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class BaseEntityTest {

    @Autowired
    ItemRepository repository;

    @BeforeEach
    void clear() {
        repository.deleteAll();
    }

    @Test
    void pureClearsIdAndDatesSoSaveAddsANewRecord() {
        Item item = repository.save(new Item("A1", "apple", 10));
        Long storedId = item.id;

        item.pure();

        assertNull(item.id);
        assertNull(item.created);
        assertNull(item.modified);
        assertEquals("A1", item.code);
        assertEquals("apple", item.name);
        // Saving the cleared item must insert rather than update, which gives a fresh id and two
        // rows in total.
        assertNotEquals(storedId, repository.save(item).id);
        assertEquals(2, repository.count());
    }

    @Test
    void forkTakesStoredNoOverwriteFieldAndDatesAndKeepsTheRest() {
        Item stored = repository.save(new Item("A1", "apple", 10));
        Item edited = new Item("changed", "pear", 99);
        edited.id = stored.id;

        edited.fork(repository);

        assertEquals("A1", edited.code);
        assertEquals("pear", edited.name);
        assertEquals(99, edited.price);
        // Compared through getTime so only the instant counts, not which Date class holds it.
        assertEquals(stored.created.getTime(), edited.created.getTime());
        assertEquals(stored.modified.getTime(), edited.modified.getTime());
    }

    @Test
    void forkWithoutIdOrRecordThrows() {
        Item noId = new Item("A1", "apple", 10);
        assertThrows(ForkNotExistsException.class, () -> noId.fork(repository));

        Item notStored = new Item("A1", "apple", 10);
        // The only row in the table is the one just saved, so its id plus 1000 matches no row.
        notStored.id = repository.save(new Item("B2", "banana", 20)).id + 1000;
        assertThrows(ForkNotExistsException.class, () -> notStored.fork(repository));
    }
}

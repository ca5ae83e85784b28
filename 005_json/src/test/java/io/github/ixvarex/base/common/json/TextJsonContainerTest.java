/*
 * Reads one JSON text three ways: a JSON path picks the second tag, the no-argument readJson
 * returns the whole document as a map, and readJson with a class fills Person's public fields,
 * including the list.
 */
package io.github.ixvarex.base.common.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TextJsonContainerTest {

    public static class Person {
        public String name;
        public int age;
        public List<String> tags;
    }

    @Test
    void readsByPathWholeDocumentAndIntoClass() {
        TextJsonContainer container = new TextJsonContainer("{\"name\":\"Ann\",\"age\":30,\"tags\":[\"a\",\"b\"]}");

        assertEquals("b", container.readJson("$.tags[1]", String.class));
        Map<String, Object> all = container.readJson();
        // The map must hold the number as an Integer for it to equal the int literal 30.
        assertEquals(30, all.get("age"));
        Person person = container.readJson(Person.class);
        assertEquals("Ann", person.name);
        assertEquals(30, person.age);
        assertEquals(Arrays.asList("a", "b"), person.tags);
    }
}

/*
 * Checks that a SimpleType built through its builder has field-based equals, hashCode and
 * toString, can be changed through setters, and can be built with nothing set.
 */
package de.midenex.fakegen.lombok;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class SimpleTypeTest {

    private static SimpleType ada() {
        return SimpleType.builder()
                .name("Ada")
                .birthday(LocalDate.of(1815, 12, 10))
                .simpleEnum(SimpleEnum.VALUE_2)
                .build();
    }

    @Test
    void buildsThroughBuilder() {
        SimpleType value = ada();
        assertEquals(ada(), value);
        assertEquals(ada().hashCode(), value.hashCode());
        assertEquals("SimpleType(name=Ada, birthday=1815-12-10, simpleEnum=VALUE_2)", value.toString());
        // Setters change the built value in place, and equality follows the fields, so it no
        // longer matches a fresh ada().
        value.setName("Bob");
        assertNotEquals(ada(), value);

        // Unlike BuilderType, building with nothing set succeeds and leaves each field null.
        SimpleType empty = SimpleType.builder().build();
        assertNull(empty.getName());
        assertNull(empty.getBirthday());
        assertNull(empty.getSimpleEnum());
    }
}

/*
 * Tests the BuilderType builder. Build refuses unset properties and names them, setters and
 * mappers refuse null, and buildPartial gives a value that throws when an unset property is read.
 * Built values also stay the same when their builder changes later. The full helper returns a
 * fresh builder with both properties set, so each test starts from its own state.
 */
package de.midenex.fakegen.freebuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BuilderTypeTest {

    private static BuilderType.Builder full() {
        return new BuilderType.Builder().someString("a").type(SimpleEnum.SOME);
    }

    @Test
    void buildsCompleteValue() {
        BuilderType.Builder builder = full();
        BuilderType value = builder.build();
        // Changing the builder after build must leave value untouched, and the assertions below
        // rely on that.
        builder.someString("b").type(SimpleEnum.VALUE);

        assertEquals("a", value.someString());
        assertEquals(SimpleEnum.SOME, value.type());
        assertEquals(full().build(), value);
        assertEquals(full().build().hashCode(), value.hashCode());
        // The builder now holds b and VALUE, so the value it builds now differs.
        assertNotEquals(builder.build(), value);
        assertEquals("BuilderType{someString=a, type=SOME}", value.toString());
    }

    @Test
    void refusesIncomplete() {
        BuilderType.Builder builder = new BuilderType.Builder();
        // The message lists every unset property, not just the first one found.
        assertEquals("Not set: [someString, type]",
                assertThrows(IllegalStateException.class, builder::build).getMessage());
        // The null is rejected and someString stays unset, which the getter check and the later
        // message confirm.
        assertThrows(NullPointerException.class, () -> builder.someString(null));
        // The builder's own getter throws while the property is unset.
        assertThrows(IllegalStateException.class, builder::someString);
        builder.type(SimpleEnum.VALUE);
        assertEquals("Not set: [someString]",
                assertThrows(IllegalStateException.class, builder::build).getMessage());
    }

    @Test
    void buildsPartial() {
        BuilderType.Builder builder = new BuilderType.Builder().type(SimpleEnum.VALUE);
        BuilderType partial = builder.buildPartial();
        builder.someString("a").type(SimpleEnum.SOME);

        assertEquals(SimpleEnum.VALUE, partial.type());
        assertThrows(UnsupportedOperationException.class, partial::someString);
        assertEquals("partial BuilderType{type=VALUE}", partial.toString());
        assertEquals(new BuilderType.Builder().type(SimpleEnum.VALUE).buildPartial(), partial);
        // Both hold the same fields, but a partial value still compares unequal to a complete one.
        assertNotEquals(builder.build(), builder.buildPartial());
        assertEquals("partial BuilderType{someString=a, type=SOME}", builder.buildPartial().toString());
    }

    @Test
    void copiesFromValueAndBuilder() {
        BuilderType value = full().build();
        assertEquals(value, BuilderType.Builder.from(value).build());
        assertEquals(value, new BuilderType.Builder().mergeFrom(value).build());

        BuilderType.Builder target = full();
        // mergeFrom with a builder copies only the properties set in the source, so someString
        // keeps a and type becomes VALUE.
        target.mergeFrom(new BuilderType.Builder().type(SimpleEnum.VALUE));
        assertEquals("a", target.someString());
        assertEquals(SimpleEnum.VALUE, target.type());
        target.mergeFrom(new BuilderType.Builder().someString("c"));
        assertEquals("c", target.someString());
        assertEquals(SimpleEnum.VALUE, target.type());

        BuilderType partial = new BuilderType.Builder().type(SimpleEnum.VALUE).buildPartial();
        // Merging a partial value with someString unset fails with the same exception its getter
        // throws.
        assertThrows(UnsupportedOperationException.class,
                () -> new BuilderType.Builder().mergeFrom(partial));
    }

    @Test
    void mapsSetProperties() {
        // Each map applies its function to the current value, so a with b appended gives ab.
        BuilderType.Builder builder = full().mapSomeString(s -> s + "b").mapType(t -> SimpleEnum.VALUE);
        assertEquals("ab", builder.someString());
        assertEquals(SimpleEnum.VALUE, builder.type());

        // Mapping a property that is not set yet is refused.
        assertThrows(IllegalStateException.class, () -> new BuilderType.Builder().mapSomeString(s -> s));
        assertThrows(IllegalStateException.class, () -> new BuilderType.Builder().mapType(t -> t));
        assertThrows(NullPointerException.class, () -> builder.mapSomeString(s -> null));
        assertThrows(NullPointerException.class, () -> builder.mapType(t -> null));
    }

    @Test
    void clearUnsetsEverything() {
        // clear returns the same builder, so build sees both properties unset again.
        BuilderType.Builder builder = full().clear();
        assertEquals("Not set: [someString, type]",
                assertThrows(IllegalStateException.class, builder::build).getMessage());
    }
}

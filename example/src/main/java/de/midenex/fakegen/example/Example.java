/*
 * Builds one complete and one partial BuilderType and one SimpleType through their builders, then
 * prints all three with toString.
 */
package de.midenex.fakegen.example;

import java.time.LocalDate;

import de.midenex.fakegen.freebuilder.BuilderType;
import de.midenex.fakegen.freebuilder.SimpleEnum;
import de.midenex.fakegen.lombok.SimpleType;

/** Builds one value of each library and prints it. */
public class Example {
    public static void main(String[] args) {
        BuilderType complete = new BuilderType.Builder()
                .someString("hello")
                .type(SimpleEnum.SOME)
                .build();
        // buildPartial skips the unset-property check, so someString stays unset here and the
        // value prints with a partial prefix.
        BuilderType partial = new BuilderType.Builder()
                .type(SimpleEnum.VALUE)
                .buildPartial();
        SimpleType simple = SimpleType.builder()
                .name("Ada")
                .birthday(LocalDate.of(1815, 12, 10))
                .simpleEnum(de.midenex.fakegen.lombok.SimpleEnum.VALUE_1)
                .build();
        System.out.println(complete);
        System.out.println(partial);
        System.out.println(simple);
    }
}

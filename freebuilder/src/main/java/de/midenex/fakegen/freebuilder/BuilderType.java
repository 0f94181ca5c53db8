/*
 * Two-property value interface whose nested Builder gets its setters, merging and build() from
 * BuilderType_Builder.
 */
package de.midenex.fakegen.freebuilder;

public interface BuilderType {
    String someString();
    SimpleEnum type();

    class Builder extends BuilderType_Builder {
    }
}

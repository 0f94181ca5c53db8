/*
 * Two-constant enum held by BuilderType's type property; the builder's setter rejects null.
 */
package de.midenex.fakegen.freebuilder;

public enum SimpleEnum {
    SOME, VALUE
}

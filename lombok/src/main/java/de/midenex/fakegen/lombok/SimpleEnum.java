/*
 * Three fixed constants, the value set for SimpleType's simpleEnum field.
 */
package de.midenex.fakegen.lombok;

public enum SimpleEnum {
  VALUE_1, VALUE_2, VALUE_3;
}

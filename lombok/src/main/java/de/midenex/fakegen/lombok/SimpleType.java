/*
 * Lombok generates getters, setters, equals, hashCode, toString and a builder for these three
 * fields.
 */
package de.midenex.fakegen.lombok;

import java.time.LocalDate;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SimpleType {
  private String name;
  private LocalDate birthday;
  private SimpleEnum simpleEnum;
}

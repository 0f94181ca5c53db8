package de.midenex.fakegen.freebuilder;

import static java.util.Objects.requireNonNull;

import java.util.EnumSet;
import java.util.Objects;
import java.util.function.UnaryOperator;

abstract class BuilderType_Builder {

  /** Creates a new builder using {@code value} as a template. */
  public static BuilderType.Builder from(BuilderType value) {
    return new BuilderType.Builder().mergeFrom(value);
  }

  private enum Property {
    SOME_STRING("someString"),
    TYPE("type");

    private final String name;

    private Property(String name) {
      this.name = name;
    }

    /**
     * Gives the lower-camel names, so the build() error reads e.g. "Not set: [someString, type]".
     */
    @Override
    public String toString() {
      return name;
    }
  }

  /**
   * Every property starts unset; each setter removes its entry, and build() refuses while any
   * remain.
   */
  private final EnumSet<Property> _unsetProperties =
      EnumSet.allOf(Property.class);

  private String someString;
  private SimpleEnum type;

  /** Sets the value to be returned by {@link BuilderType#someString()}. */
  public BuilderType.Builder someString(String someString) {
    // requireNonNull throws before assignment, so a null argument leaves both the value and its
    // unset flag unchanged.
    this.someString = requireNonNull(someString);
    _unsetProperties.remove(Property.SOME_STRING);
    // The cast relies on this object being a BuilderType.Builder.
    return (BuilderType.Builder) this;
  }

  public BuilderType.Builder mapSomeString(UnaryOperator<String> mapper) {
    requireNonNull(mapper);
    // Throws IllegalStateException if someString is still unset; a mapper returning null throws
    // NullPointerException.
    return someString(mapper.apply(someString()));
  }

  /**
   * Returns the value that will be returned by {@link BuilderType#someString()}.
   *
   * @throws IllegalStateException if the field has not been set
   */
  public String someString() {
    if (_unsetProperties.contains(Property.SOME_STRING)) {
      throw new IllegalStateException("someString not set");
    }
    return someString;
  }

  /** Sets the value to be returned by {@link BuilderType#type()}. */
  public BuilderType.Builder type(SimpleEnum type) {
    this.type = requireNonNull(type);
    _unsetProperties.remove(Property.TYPE);
    return (BuilderType.Builder) this;
  }

  public BuilderType.Builder mapType(UnaryOperator<SimpleEnum> mapper) {
    requireNonNull(mapper);
    // Throws IllegalStateException if type is unset; a null mapper result is rejected by type().
    return type(mapper.apply(type()));
  }

  /**
   * Returns the value that will be returned by {@link BuilderType#type()}.
   *
   * @throws IllegalStateException if the field has not been set
   */
  public SimpleEnum type() {
    if (_unsetProperties.contains(Property.TYPE)) {
      throw new IllegalStateException("type not set");
    }
    return type;
  }

  /**
   * Copies values from {@code template}. Does not affect properties not set on {@code template}.
   *
   * <p>Unset properties of {@code template} will remain unset.
   *
   * @return this {@code Builder} object
   */
  public BuilderType.Builder mergeFrom(BuilderType.Builder template) {
    // Upcast to access private fields
    BuilderType_Builder base = template;
    // A fresh builder supplies the defaults. A property is copied only if it is set on template
    // and is either unset by default or differs from the default.
    BuilderType_Builder _defaults = new BuilderType.Builder();
    // The unset check must come first: _defaults.someString() throws if the default is unset.
    if (!base._unsetProperties.contains(Property.SOME_STRING)
        && (_defaults._unsetProperties.contains(Property.SOME_STRING)
        || !Objects.equals(template.someString(), _defaults.someString()))) {
      someString(template.someString());
    }
    if (!base._unsetProperties.contains(Property.TYPE)
        && (_defaults._unsetProperties.contains(Property.TYPE)
        || !Objects.equals(template.type(), _defaults.type()))) {
      type(template.type());
    }
    return (BuilderType.Builder) this;
  }

  /**
   * Copies values from {@code template}.
   *
   * @return this {@code Builder} object
   */
  public BuilderType.Builder mergeFrom(BuilderType template) {
    BuilderType_Builder _defaults = new BuilderType.Builder();
    // For a Partial template with an unset property, template.someString() throws
    // UnsupportedOperationException. A null result makes someString() throw.
    if (_defaults._unsetProperties.contains(Property.SOME_STRING)
        || !Objects.equals(template.someString(), _defaults.someString())) {
      someString(template.someString());
    }
    if (_defaults._unsetProperties.contains(Property.TYPE)
        || !Objects.equals(template.type(), _defaults.type())) {
      type(template.type());
    }
    return (BuilderType.Builder) this;
  }

  /**
   * Resets the state of this builder.
   */
  public BuilderType.Builder clear() {
    BuilderType_Builder _defaults = new BuilderType.Builder();
    someString = _defaults.someString;
    type = _defaults.type;
    // Restores exactly the default unset set, so a cleared builder again fails build() until set.
    _unsetProperties.clear();
    _unsetProperties.addAll(_defaults._unsetProperties);
    return (BuilderType.Builder) this;
  }

  /**
   * Returns a newly-created {@link BuilderType} based on the contents of the {@code Builder}.
   *
   * @throws IllegalStateException if any field has not been set
   */
  public BuilderType build() {
    if (!_unsetProperties.isEmpty()) {
      throw new IllegalStateException(
          "Not set: " + _unsetProperties);
    }
    // Value copies the fields, so later builder changes do not affect it.
    return new Value(this);
  }

  /**
   * Returns a newly-created partial {@link BuilderType}
   * based on the contents of the {@code Builder}.
   * State checking will not be performed.
   * Unset properties will throw an {@link UnsupportedOperationException}
   * when accessed via the partial object.
   */
  public BuilderType buildPartial() {
    return new Partial(this);
  }

  private static final class Value implements BuilderType {
    private final String someString;
    private final SimpleEnum type;

    private Value(BuilderType_Builder builder) {
      someString = builder.someString;
      type = builder.type;
    }

    @Override
    public String someString() {
      return someString;
    }

    @Override
    public SimpleEnum type() {
      return type;
    }

    @Override
    public boolean equals(Object obj) {
      // A Value never equals a Partial, even with identical fields.
      if (!(obj instanceof Value)) {
        return false;
      }
      Value other = (Value) obj;
      return
          Objects.equals(someString, other.someString) &&
          Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
      return Objects.hash(
          someString,
          type);
    }

    @Override
    public String toString() {
      return "BuilderType{"
          + "someString=" + someString + ", "
          + "type=" + type
          + '}';
    }
  }

  private static final class Partial implements BuilderType {
    private final String someString;
    private final SimpleEnum type;
    private final EnumSet<Property> _unsetProperties;

    Partial(BuilderType_Builder builder) {
      this.someString = builder.someString;
      this.type = builder.type;
      // Cloned so later setter calls on the builder do not change this partial's unset set.
      this._unsetProperties = builder._unsetProperties.clone();
    }

    /**
     * @throws UnsupportedOperationException if the field is not set
     */
    @Override
    public String someString() {
      if (_unsetProperties.contains(Property.SOME_STRING)) {
        throw new UnsupportedOperationException("someString not set");
      }
      return someString;
    }

    /**
     * @throws UnsupportedOperationException if the field is not set
     */
    @Override
    public SimpleEnum type() {
      if (_unsetProperties.contains(Property.TYPE)) {
        throw new UnsupportedOperationException("type not set");
      }
      return type;
    }

    @Override
    public boolean equals(Object obj) {
      // The unset sets are compared too: an unset null field differs from a set one.
      if (!(obj instanceof Partial)) {
        return false;
      }
      Partial other = (Partial) obj;
      return
          Objects.equals(someString, other.someString) &&
          Objects.equals(type, other.type) &&
          Objects.equals(_unsetProperties, other._unsetProperties);
    }

    @Override
    public int hashCode() {
      return Objects.hash(
          someString,
          type,
          _unsetProperties);
    }

    @Override
    public String toString() {
      StringBuilder result = new StringBuilder("partial BuilderType{");
      String sep = "";
      if (!_unsetProperties.contains(Property.SOME_STRING)) {
        result.append(sep).append("someString=").append(someString);
        // The separator is added only after the first printed field; unset fields are omitted.
        sep = ", ";
      }
      if (!_unsetProperties.contains(Property.TYPE)) {
        result.append(sep).append("type=").append(type);
      }
      return result.append("}").toString();
    }
  }
}

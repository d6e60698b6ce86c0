package json.tree;

import app.db.query.LazyNumber;
import app.db.query.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
  public final Serializable value;

  /**
   * Create a primitive containing a boolean value.
   *
   * @param bool the value to create the primitive with.
   */
  public JsonPrimitive(Boolean bool) {
    // Null is rejected with NullPointerException; a JSON null is a JsonNull, not a primitive.
    Objects.requireNonNull(bool);
    this.value = bool;
  }

  /**
   * Create a primitive containing a {@link Number}.
   *
   * @param number the value to create the primitive with.
   */
  public JsonPrimitive(Number number) {
    Objects.requireNonNull(number);
    this.value = number;
  }

  /**
   * Create a primitive containing a String value.
   *
   * @param string the value to create the primitive with.
   */
  public JsonPrimitive(String string) {
    Objects.requireNonNull(string);
    this.value = string;
  }

  /**
   * Check whether this primitive contains a integral number value.
   * This includes the primitive wrapper types {@link Byte}, {@link Short}, {@link Integer}, {@link Long}
   * and {@link BigInteger}.
   *
   * @return true if this primitive can be interpreted as a integral number, otherwise false.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    // Only these five types count, so Double 3.0 and the String "3" are not integral.
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer
              || number instanceof Short || number instanceof Byte;
    }
    return false;
  }

  /**
   * Convenience method to get this element as a {@link BigInteger}.
   *
   * @return get this element as a {@link BigInteger}.
   */
  public final BigInteger getAsBigInteger() {
    if (value instanceof BigInteger) {
      return (BigInteger) value;
    }
    // Fixed-width integers fit in a long, so widening through longValue loses nothing.
    if (isIntegral(this)) {
      return BigInteger.valueOf(getAsNumber().longValue());
    }
    // Anything else is parsed from its text, so "3.5" or "true" throws NumberFormatException.
    String string = getAsString();
    NumberUtils.checkNotNull(string);
    return new BigInteger(string);
  }

  /**
   * Convenience method to get this element as a {@link Number}. A String value is wrapped in a
   * lazily parsed number.
   *
   * @return get this element as a {@link Number}.
   * @throws UnsupportedOperationException if the value is neither a number nor a string.
   */
  public final Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    }
    if (!(value instanceof String)) {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
    return new LazyNumber((String) value);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }
    // Integral values compare by value across types, so Integer 5 equals Long 5.
    if (isIntegral(this) && isIntegral(other)) {
      // BigInteger is compared whole so that values beyond the long range are not truncated.
      return (((value instanceof BigInteger) || (other.value instanceof BigInteger))) ? getAsBigInteger().equals(other.getAsBigInteger()) : (getAsNumber().longValue() == other.getAsNumber().longValue());
    } else if (value instanceof Number && other.value instanceof Number) {
      // Both values must be BigDecimal here, and then 1.0 equals 1.00.
      if (value instanceof BigDecimal && other.value instanceof BigDecimal) {
        BigDecimal thisDecimal = value instanceof BigDecimal ? (BigDecimal) value : NumberUtils.toBigDecimal(getAsString());
        BigDecimal otherDecimal = other.value instanceof BigDecimal ? (BigDecimal) other.value : NumberUtils.toBigDecimal(other.getAsString());
        // compareTo ignores the scale of the values
        return thisDecimal.compareTo(otherDecimal) == 0;
      }
      // Mixed number types compare as doubles, so Integer 1 equals Double 1.0, and NaN equals NaN,
      // unlike plain ==.
      double a = value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
      double b = other.value instanceof Number ? other.getAsNumber().doubleValue() : Double.parseDouble(other.getAsString());
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    // Strings and booleans use their own equals, so the String "1" never equals the Number 1.
    return value.equals(other.value);
  }

  /**
   * Convenience method to get this element as a string.
   *
   * @return get this element as a String.
   */
  public final String getAsString() {
    if (value instanceof String) {
      return (String) value;
    }
    if (value instanceof Number) {
      // Uses the number's own toString, so Integer 5 gives "5" and Double 5.0 gives "5.0".
      return getAsNumber().toString();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    throw new AssertionError("Unexpected value type: " + value.getClass());
  }

  @Override
  public final int hashCode() {
    if (value == null) {
      return 31;
    }
    // Integral values hash by their double value, so Integer 5, Long 5 and Double 5.0 get the
    // same hash, as equals requires.
    if (isIntegral(this)) {
      long value2 = Double.doubleToLongBits(getAsNumber().doubleValue());
      // Folds the high 32 bits into the low 32 bits, the same way Long.hashCode does.
      return (int) (value2 ^ (value2 >>> 32));
    }
    if (value instanceof Number) {
      // Non-integral numbers hash the bit pattern of their double value.
      long value2 = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value2 ^ (value2 >>> 32));
    }
    return value.hashCode();
  }
}

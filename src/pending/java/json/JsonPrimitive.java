package json;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import numbers.NumberParser;
import numbers.ParsedNumber;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a String, a Number or a Boolean.
 */
public final class JsonPrimitive extends JsonElement {
  /**
   * Holds a Boolean, a Number or a String; each constructor throws NullPointerException on null.
   */
  public final Serializable value;

  /**
   * Create a primitive containing a boolean value.
   *
   * @param bool the value to create the primitive with.
   */
  public JsonPrimitive(Boolean bool) {
    value = Objects.requireNonNull(bool);
  }

  /**
   * Create a primitive containing a {@link Number}.
   *
   * @param number the value to create the primitive with.
   */
  public JsonPrimitive(Number number) {
    value = Objects.requireNonNull(number);
  }

  /**
   * Create a primitive containing a String value.
   *
   * @param string the value to create the primitive with.
   */
  public JsonPrimitive(String string) {
    value = Objects.requireNonNull(string);
  }

  public String getAsString() {
    if (value instanceof Number) {
      return getAsNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    } else if (value instanceof String) {
      return (String) value;
    }
    throw new AssertionError("Unexpected value type: " + value.getClass());
  }

  public Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    } else if (value instanceof String) {
      // A String value is returned wrapped in ParsedNumber rather than converted here.
      return new ParsedNumber((String) value);
    } else {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
  }

  public BigInteger getAsBigInteger() {
    if (value instanceof BigInteger) {
      return (BigInteger) value;
    }
    // Integral types other than BigInteger fit in a long, so longValue is exact; Integer 42 gives
    // 42.
    if (isIntegral(this)) {
      return BigInteger.valueOf(getAsNumber().longValue());
    }
    // Doubles, decimals and strings go through their string form, which NumberParser checks first;
    // a value with a fraction such as 1.5 makes the BigInteger constructor throw.
    String string = getAsString();
    NumberParser.checkNumberString(string);
    return new BigInteger(string);
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }

    // Integral values compare by value whatever their boxed type, so Integer 1 equals Long 1L.
    if (isIntegral(this) && isIntegral(other)) {
      // A BigInteger may exceed the long range, so compare both sides as BigInteger.
      if (value instanceof BigInteger || other.value instanceof BigInteger) {
        return getAsBigInteger().equals(other.getAsBigInteger());
      }
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }

    if (value instanceof Number && other.value instanceof Number) {
      if (value instanceof BigDecimal && other.value instanceof BigDecimal) {
        BigDecimal thisDecimal =
            (value instanceof BigDecimal) ? (BigDecimal) value : NumberParser.parseBigDecimal(this.getAsString());
        BigDecimal otherDecimal =
            (other.value instanceof BigDecimal)
                ? (BigDecimal) other.value
                : NumberParser.parseBigDecimal(other.getAsString());
        // compareTo ignores scale, so 1.0 and 1.00 are equal here, unlike with BigDecimal.equals.
        return thisDecimal.compareTo(otherDecimal) == 0;
      }

      // Any other mix of numbers compares as doubles, so Integer 1 equals Double 1.0.
      double a = (value instanceof Number)
          ? this.getAsNumber().doubleValue()
          : Double.parseDouble(this.getAsString());
      double b = (other.value instanceof Number)
          ? other.getAsNumber().doubleValue()
          : Double.parseDouble(other.getAsString());
      // Two NaN values count as equal.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    // Strings and booleans use their own equals, so the number 1 never equals the string "1".
    return value.equals(other.value);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }

    // Folds the 64-bit value into an int
    if (isIntegral(this)) {
      long value = getAsNumber().longValue();
      // Example: 0x100000001L folds its high and low words as 1 ^ 1, giving 0.
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  /**
   * True only for BigInteger, Long, Integer, Short and Byte; false for BigDecimal, doubles and all
   * strings.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }
}

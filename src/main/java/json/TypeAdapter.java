package json;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class TypeAdapter<T> {

  /**
   * Writes one JSON value for {@code value}.
   *
   * @param value the Java object to convert.
   */
  public abstract void write(com.google.gson.stream.JsonWriter out, T value);

  /**
   * Reads one JSON value from in and returns it as a T.
   */
  public abstract T read(com.google.gson.stream.JsonReader in);
}

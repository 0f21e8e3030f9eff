/*
 * Exception type that passes a message, a cause or both unchanged to the matching
 * InProgressItemHolder constructor.
 */
package json;

import dispatch.InProgressItemHolder;

public final class JsonParseException extends InProgressItemHolder {
  public JsonParseException(String msg) {
    super(msg);
  }

  public JsonParseException(String msg, Throwable cause) {
    super(msg, cause);
  }

  public JsonParseException(Throwable cause) {
    super(cause);
  }
}

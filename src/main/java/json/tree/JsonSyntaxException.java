/*
 * Error type for malformed JSON; each constructor passes its code, message, cause or flag
 * unchanged to JsonException.
 */
package json.tree;

import app.errors.JsonException;

public final class JsonSyntaxException extends JsonException {

  public JsonSyntaxException(int code, Throwable cause) {
    super(code, cause);
  }

  public JsonSyntaxException(int code, String message, Throwable cause) {
    super(code, message, cause);
  }

  public JsonSyntaxException(int code, String message, boolean flag) {
    super(code, message, flag);
  }
}

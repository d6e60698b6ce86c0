package json.tree;

import json.bind.JsonDefaults;
import json.bind.TypeAdapters;
import json.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/** A class representing an element of Json. It could either be a {@link JsonObject}, a {@link JsonArray}, a {@link JsonPrimitive} or a {@link JsonNull}. */
public abstract class JsonElement {

  /**
   * Returns a JSON representation of this {@code JsonElement}.
   */
  @Override
  public final String toString() {
    // The result is the JSON text that TypeAdapters writes, not a debug form.
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      jsonWriter.indent = 1;

      JsonDefaults.instance.getClass();
      TypeAdapters.write(jsonWriter, this);

      return stringWriter.toString();
    } catch (IOException e) {
      // A StringWriter does no real I/O, so an IOException here is treated as unreachable.
      throw new AssertionError(e);
    }
  }
}

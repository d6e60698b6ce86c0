package json.tree;

import app.db.query.OrderedMap;

public final class JsonObject extends JsonElement {
  public final OrderedMap members = new OrderedMap(false);

  /**
   * Adds a member, which is a name-value pair, to self. A {@code null} value is stored as
   * {@link JsonNull#INSTANCE}.
   *
   * @param property name of the member.
   * @param value the String value associated with the member.
   */
  public final void addProperty(String property, String value) {
    // JsonPrimitive rejects null, so a null value becomes the shared JsonNull instead.
    JsonElement valueElement = (value == null) ? JsonNull.INSTANCE : new JsonPrimitive(value);
    members.put(property, valueElement);
  }

  /**
   * Objects are equal when their member maps are equal; the object's identity plays no part.
   */
  @Override
  public final boolean equals(Object o) {
    //noinspection SimplifiableIfStatement,EqualsReplaceableByObjectsCall
    return o == this
            || o instanceof JsonObject && ((JsonObject) o).members.equals(this.members);
  }

  @Override
  public final int hashCode() {
    return members.hashCode();
  }
}

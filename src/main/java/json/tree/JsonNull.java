/*
 * Represents a JSON null; every JsonNull equals every other and all hash alike, so separate
 * instances behave like INSTANCE.
 */
package json.tree;

public final class JsonNull extends JsonElement {

    public static final JsonNull INSTANCE = new JsonNull();

    /** The default constructor for JsonNull */
    public JsonNull() {}

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof JsonNull;
    }

    @Override
    public final int hashCode() {
        return JsonNull.class.hashCode();
    }
}

package json.tree;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A representation of a Json array, which is an {@link Iterable} list of elements.
 */
public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
  /**
   * Holds the elements in insertion order, and iteration follows that order.
   */
  public final ArrayList elements;

  /** Creates a JsonArray with no elements. */
  public JsonArray() {
    elements = new ArrayList<>();
  }

  /**
   * Arrays are equal only when their lists hold equal elements in the same order, so [1,2] differs
   * from [2,1].
   */
  @Override
  public final boolean equals(Object o) {
    //noinspection SimplifiableIfStatement,EqualsReplaceableByObjectsCall
    return o == this
            || o instanceof JsonArray && ((JsonArray) o).elements.equals(this.elements);
  }

  /**
   * Uses only the element list, the same as equals.
   */
  @Override
  public final int hashCode() {
    return elements.hashCode();
  }

  /**
   * Returns an iterator to navigate the elements of the array. Since the array is an ordered list,
   * the iterator navigates the elements in the order they were inserted.
   */
  @Override
  public final Iterator iterator() {
    return elements.iterator();
  }
}

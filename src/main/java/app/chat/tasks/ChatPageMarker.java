/*
 * Empty interface with no members; implementing it adds no methods or state.
 */
package app.chat.tasks;

public interface ChatPageMarker {
}

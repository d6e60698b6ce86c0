/*
 * Empty interface that declares nothing, so implementing it adds no behaviour.
 */
package app.chat.tasks;

public interface ChatTaskMarker {
}

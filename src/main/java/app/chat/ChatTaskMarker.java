/*
 * Empty marker interface; none of the tasks in this package implement it.
 */
package app.chat;

public interface ChatTaskMarker {}

package app.chat.tasks;

/**
 * Empty marker interface; implementing it adds no methods.
 */
public interface GroupChatMarker {
}

package app.chat.tasks;

/**
 * Marker interface with no methods; implementing it adds no behaviour.
 */
public interface GroupMemberMarker {
}

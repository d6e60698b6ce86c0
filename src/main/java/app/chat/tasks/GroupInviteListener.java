package app.chat.tasks;

/**
 * Marker interface with no members; GroupInviteFragment only attaches to hosts that have it.
 */
public interface GroupInviteListener {
}

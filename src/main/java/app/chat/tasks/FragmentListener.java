package app.chat.tasks;

/**
 * Marker interface with no members; CreateGroupManagerFragment only attaches to hosts that have it.
 */
public interface FragmentListener {
}

package app.chat.tasks;

/**
 * Marker interface with no members; it only tags implementing types.
 */
public interface GroupSettingsMarker {
}

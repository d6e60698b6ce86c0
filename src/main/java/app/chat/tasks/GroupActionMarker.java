package app.chat.tasks;

/**
 * Marker interface; it declares nothing for implementers to provide.
 */
public interface GroupActionMarker {
}

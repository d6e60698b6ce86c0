package result

/**
 * An action handed to the picker's observers: an item or file to start with, or the error that the video is too short.
 */
sealed class Action

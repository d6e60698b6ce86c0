package app.call

/**
 * What a chat screen keeps in BaseActivity.fileUploader before it launches the storage
 * permission request: the album picker (AlbumBuilder) or the file list (PlaybackTaskList).
 */
interface PendingPicker

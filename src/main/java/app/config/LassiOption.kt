package app.config

/**
 * Where the media picker takes media from. Stored in parcels by name (LassiConfig.writeToParcel).
 */
enum class LassiOption {
    CAMERA_AND_GALLERY
}

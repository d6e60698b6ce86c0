package app.config

/**
 * What the media picker offers: images, videos, or any file through the system document picker.
 * Stored in parcels by name (LassiConfig.writeToParcel).
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    FILE_TYPE_WITH_SYSTEM_VIEW
}

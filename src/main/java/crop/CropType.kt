package crop

/**
 * Shape of the crop frame offered after picking an image. Stored in parcels by name
 * (LassiConfig.writeToParcel).
 */
enum class CropType {
    RECTANGLE
}

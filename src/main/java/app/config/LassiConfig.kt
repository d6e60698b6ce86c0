/*
 * Holds the settings for a media picker and its cropping step, and flattens them into a Parcel so
 * they can travel between Android components. writeToParcel emits every property in one fixed
 * sequence, putting each list count and presence flag ahead of the data it describes, and the
 * CREATOR built from ParcelCreator is what rebuilds instances. The no-argument constructor fills
 * in every default, and DEFAULT exposes one instance built that way. All properties are mutable
 * vars, so a config can be adjusted after construction and before it is written.
 */
package app.config

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.util.ratio.AspectRatio
import crop.CropType
import app.parcel.ParcelCreator
import com.melvora.data.media.MiMedia

/**
 * The Int colour and drawable fields keep whatever Int values callers pass in; the class does not
 * check them.
 */
data class LassiConfig(
    var toolbarColor: Int,
    var statusBarColor: Int,
    var toolbarResourceColor: Int,
    var progressBarColor: Int,
    var galleryBackgroundColor: Int,
    var sortingCheckedRadioButtonColor: Int,
    var sortingUncheckedRadioButtonColor: Int,
    var sortingCheckedTextColor: Int,
    var sortingUncheckedTextColor: Int,
    var placeHolder: Int,
    var errorDrawable: Int,
    var selectionDrawable: Int,
    var selectedMedias: ArrayList<MiMedia>,
    var mediaType: MediaType,
    var maxCount: Int,
    var ascFlag: Int,
    var gridSize: Int,
    var lassiOption: LassiOption,
    var minTime: Long,
    var maxTime: Long,
    var cropType: CropType,
    var supportedFileType: List<String>,
    var cropAspectRatio: AspectRatio?,
    var enableFlipImage: Boolean,
    var enableRotateImage: Boolean,
    var enableActualCircleCrop: Boolean,
    var compressionRatio: Int,
    var minFileSize: Long,
    var maxFileSize: Long,
    var isCrop: Boolean,
    var alertDialogNegativeButtonColor: Int,
    var alertDialogPositiveButtonColor: Int,
    var customLimitExceedingErrorMessage: String,
    var isMultiPicker: Boolean
) : Parcelable {
    /**
     * Returns 0 because nothing written here is flagged as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the wire layout: a reader has to consume values in exactly this
     * order and with the same types, so inserting, removing or reordering a line shifts every
     * later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(toolbarColor)
        out.writeInt(statusBarColor)
        out.writeInt(toolbarResourceColor)
        out.writeInt(progressBarColor)
        out.writeInt(galleryBackgroundColor)
        out.writeInt(sortingCheckedRadioButtonColor)
        out.writeInt(sortingUncheckedRadioButtonColor)
        out.writeInt(sortingCheckedTextColor)
        out.writeInt(sortingUncheckedTextColor)
        out.writeInt(placeHolder)
        out.writeInt(errorDrawable)
        out.writeInt(selectionDrawable)
        // The count goes first so a reader knows how many media entries follow; an empty list
        // writes just 0.
        out.writeInt(selectedMedias.size)
        for (t in selectedMedias) {
            t.writeToParcel(out, flags)
        }
        // Enums are stored by their constant name, not by ordinal.
        out.writeString(mediaType.name)
        out.writeInt(maxCount)
        out.writeInt(ascFlag)
        out.writeInt(gridSize)
        out.writeString(lassiOption.name)
        out.writeLong(minTime)
        out.writeLong(maxTime)
        out.writeString(cropType.name)
        out.writeStringList(supportedFileType)
        // Copied to a val because Kotlin does not allow a smart cast on the mutable property.
        val ratio = cropAspectRatio
        if (ratio == null) {
            // A 0 or 1 flag says whether aspect-ratio data follows, so a null ratio is recorded as
            // absent.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ratio.writeToParcel(out, flags)
        }
        // Booleans go out as Ints, 1 for true and 0 for false.
        out.writeInt(if (enableFlipImage) 1 else 0)
        out.writeInt(if (enableRotateImage) 1 else 0)
        out.writeInt(if (enableActualCircleCrop) 1 else 0)
        out.writeInt(compressionRatio)
        out.writeLong(minFileSize)
        out.writeLong(maxFileSize)
        out.writeInt(if (isCrop) 1 else 0)
        out.writeInt(alertDialogNegativeButtonColor)
        out.writeInt(alertDialogPositiveButtonColor)
        out.writeString(customLimitExceedingErrorMessage)
        out.writeInt(if (isMultiPicker) 1 else 0)
    }

    companion object {
        /**
         * The unchecked cast is suppressed because ParcelCreator is typed more loosely than the
         * Creator this class must expose.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LassiConfig> = ParcelCreator(24) as Parcelable.Creator<LassiConfig>

        /**
         * A single shared instance built from the no-argument constructor; since its properties
         * are vars, a change to it is seen by every holder.
         */
        @JvmField
        val DEFAULT = LassiConfig()

    }

    /**
     * Defaults: single selection with a maximum of one image, cropping on with a rectangle at a
     * 1:1 ratio, flip and rotate off, empty selection and file-type lists, and zero for the time,
     * size and compression values.
     */
    constructor() : this(
        statusBarColor = Color.BLACK,
        toolbarColor = Color.BLACK,
        toolbarResourceColor = Color.WHITE,
        progressBarColor = Color.BLACK,
        galleryBackgroundColor = Color.WHITE,
        sortingCheckedRadioButtonColor = 2131099794,
        sortingUncheckedRadioButtonColor = 2131099683,
        sortingCheckedTextColor = 2131099794,
        sortingUncheckedTextColor = 2131099683,
        placeHolder = 2131231532,
        errorDrawable = 2131231532,
        selectionDrawable = 2131231419,
        selectedMedias =  ArrayList(),
        mediaType = MediaType.IMAGE,
        maxCount = 1,
        ascFlag = 2,
        gridSize = 2,
        lassiOption = LassiOption.CAMERA_AND_GALLERY,
        minTime = 0L,
        maxTime = 0L,
        cropType = CropType.RECTANGLE,
        supportedFileType = ArrayList(),
        cropAspectRatio = AspectRatio.createAspectRatio(1, 1),
        enableFlipImage = false,
        enableRotateImage = false,
        enableActualCircleCrop = false,
        compressionRatio = 0,
        minFileSize = 0L,
        maxFileSize = 0L,
        isCrop = true,
        alertDialogNegativeButtonColor = Color.BLACK,
        alertDialogPositiveButtonColor = Color.BLACK,
        customLimitExceedingErrorMessage = "You are exceeding the defined Max limit.",
        isMultiPicker = false
    )

}

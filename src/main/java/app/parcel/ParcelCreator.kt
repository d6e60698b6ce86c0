/*
 * createFromParcel picks a reader by type, and readLassiConfig reads its values into locals in a
 * fixed order before passing them all to LassiConfig's constructor. newArray builds an array of
 * the same class, and any other type makes createFromParcel throw.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.config.LassiConfig
import app.config.LassiOption
import app.config.MediaType
import app.util.ratio.AspectRatio
import com.melvora.data.media.MiMedia
import crop.CropType

/**
 * Parcel creator shared by the picker's parcelable classes; [type] names the class it reads:
 * 24 = LassiConfig, 28 = AspectRatio. Each reads fields in the order that class's writeToParcel
 * writes them.
 */
class ParcelCreator(private val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (type) {
        24 -> readLassiConfig(source)
        // Kotlin evaluates arguments left to right, so the first int read becomes AspectRatio's
        // first argument.
        28 -> AspectRatio(source.readInt(), source.readInt())
        else -> throw IllegalArgumentException("No parcel type $type")
    }

    /**
     * The array is created as the concrete class and then cast, which JVM array covariance allows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        24 -> arrayOfNulls<LassiConfig>(size)
        28 -> arrayOfNulls<AspectRatio>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>

    private fun readLassiConfig(p: Parcel): LassiConfig {
        val toolbarColor = p.readInt()
        val statusBarColor = p.readInt()
        val toolbarResourceColor = p.readInt()
        val progressBarColor = p.readInt()
        val galleryBackgroundColor = p.readInt()
        val sortingCheckedRadioButtonColor = p.readInt()
        val sortingUncheckedRadioButtonColor = p.readInt()
        val sortingCheckedTextColor = p.readInt()
        val sortingUncheckedTextColor = p.readInt()
        val placeHolder = p.readInt()
        val errorDrawable = p.readInt()
        val selectionDrawable = p.readInt()
        // The list is read as a count followed by that many MiMedia entries, and a count of 0
        // gives an empty list.
        val count = p.readInt()
        val selectedMedias = ArrayList<MiMedia>(count)
        repeat(count) { selectedMedias.add(MiMedia.readFromParcel(p)) }
        // Enums are read as their names, so a null string fails at !! and an unknown name fails in
        // valueOf.
        val mediaType = MediaType.valueOf(p.readString()!!)
        val maxCount = p.readInt()
        val ascFlag = p.readInt()
        val gridSize = p.readInt()
        val lassiOption = LassiOption.valueOf(p.readString()!!)
        val minTime = p.readLong()
        val maxTime = p.readLong()
        val cropType = CropType.valueOf(p.readString()!!)
        // A missing list is read as an empty list.
        val supportedFileType: List<String> = p.createStringArrayList() ?: ArrayList()
        // A leading int flags whether a ratio follows: 0 gives null and reads nothing more, while
        // a flag of 1 followed by 16 and 9 gives AspectRatio(16, 9).
        val cropAspectRatio = if (p.readInt() == 0) null else AspectRatio(p.readInt(), p.readInt())
        // Booleans are stored as ints, and any nonzero value reads as true.
        val enableFlipImage = p.readInt() != 0
        val enableRotateImage = p.readInt() != 0
        val enableActualCircleCrop = p.readInt() != 0
        val compressionRatio = p.readInt()
        val minFileSize = p.readLong()
        val maxFileSize = p.readLong()
        val isCrop = p.readInt() != 0
        val alertDialogNegativeButtonColor = p.readInt()
        val alertDialogPositiveButtonColor = p.readInt()
        // A null string becomes an empty message.
        val customLimitExceedingErrorMessage = p.readString() ?: ""
        val isMultiPicker = p.readInt() != 0
        return LassiConfig(
            toolbarColor, statusBarColor, toolbarResourceColor, progressBarColor, galleryBackgroundColor,
            sortingCheckedRadioButtonColor, sortingUncheckedRadioButtonColor, sortingCheckedTextColor,
            sortingUncheckedTextColor, placeHolder, errorDrawable, selectionDrawable, selectedMedias,
            mediaType, maxCount, ascFlag, gridSize, lassiOption, minTime, maxTime, cropType,
            supportedFileType, cropAspectRatio, enableFlipImage, enableRotateImage, enableActualCircleCrop,
            compressionRatio, minFileSize, maxFileSize, isCrop, alertDialogNegativeButtonColor,
            alertDialogPositiveButtonColor, customLimitExceedingErrorMessage, isMultiPicker
        )
    }
}

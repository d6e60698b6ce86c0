/*
 * Describes one media file (id, name, size, path, date added, type, bucket) as a Parcelable value.
 * writeToParcel stores the fields in a different order from the constructor: id, name, path,
 * bucket, size, date, type. CREATOR reads them into locals in that stored order and then passes
 * them in parameter order, so the write and read sequences must change together. equals and
 * hashCode use all seven fields.
 */
package app.media.model

import android.os.Parcel
import android.os.Parcelable

class MediaFileEntity constructor(val mediaId: Long,
                                  val mediaName: String,
                                  val mediaSize: Long,
                                  val mediaPath: String,
                                  val mediaDateAdded: Long,
                                  val mediaType: Int,
                                  val mediaBucket: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFileEntity) return false

        if (mediaId != other.mediaId) return false
        if (mediaName != other.mediaName) return false
        if (mediaPath != other.mediaPath) return false
        if (mediaBucket != other.mediaBucket) return false
        if (mediaSize != other.mediaSize) return false
        if (mediaDateAdded != other.mediaDateAdded) return false
        if (mediaType != other.mediaType) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next field's hash, so field order affects the
     * result.
     */
    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + mediaName.hashCode()
        result = 31 * result + mediaPath.hashCode()
        result = 31 * result + mediaBucket.hashCode()
        result = 31 * result + mediaSize.hashCode()
        result = 31 * result + mediaDateAdded.hashCode()
        result = 31 * result + mediaType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaFileEntity(mediaId=$mediaId, mediaName=$mediaName, mediaPath=$mediaPath, " +
                "mediaBucket=$mediaBucket, mediaSize=$mediaSize, mediaDateAdded=$mediaDateAdded, " +
                "mediaType=$mediaType)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This stream order is the contract with createFromParcel; a new field must be added at the
     * same position here and there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mediaId)
        dest.writeString(mediaName)
        dest.writeString(mediaPath)
        dest.writeString(mediaBucket)
        dest.writeLong(mediaSize)
        dest.writeLong(mediaDateAdded)
        dest.writeInt(mediaType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaFileEntity> {
            override fun createFromParcel(parcel: Parcel): MediaFileEntity {
                // Read in the order written by writeToParcel
                val mediaId = parcel.readLong()
                // A null string from the parcel becomes the text "null" through toString(), so the
                // non-null properties never hold null.
                val mediaName = parcel.readString().toString()
                val mediaPath = parcel.readString().toString()
                val mediaBucket = parcel.readString().toString()
                val mediaSize = parcel.readLong()
                val mediaDateAdded = parcel.readLong()
                val mediaType = parcel.readInt()
                // Arguments follow constructor order, so mediaSize sits between the name and the
                // path, unlike the stream order.
                return MediaFileEntity(
                        mediaId,
                        mediaName,
                        mediaSize,
                        mediaPath,
                        mediaDateAdded,
                        mediaType,
                        mediaBucket
                )
            }

            override fun newArray(size: Int): Array<MediaFileEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Describes a chosen media item (id, name, size, duration, path, album cover path) as both a
 * Parcelable and a Gson-mapped object whose SerializedName keys match the property names. The
 * parcel holds id, name, path, size, duration and cover path, which differs from the constructor
 * order. The companion object, itself named CREATOR, reads that sequence into locals and then
 * reorders them for the constructor. equals and hashCode cover all six fields.
 */
package app.media.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SelectedMediaModel constructor(@SerializedName("mediaId") val mediaId: Long,
                                     @SerializedName("mediaName") val mediaName: String,
                                     @SerializedName("mediaSize") val mediaSize: Long,
                                     @SerializedName("mediaDuration") val mediaDuration: Long,
                                     @SerializedName("mediaPath") val mediaPath: String,
                                     @SerializedName("mediaAlbumCoverPath") val mediaAlbumCoverPath: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedMediaModel) return false

        if (mediaId != other.mediaId) return false
        if (mediaName != other.mediaName) return false
        if (mediaPath != other.mediaPath) return false
        if (mediaSize != other.mediaSize) return false
        if (mediaDuration != other.mediaDuration) return false
        if (mediaAlbumCoverPath != other.mediaAlbumCoverPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + mediaName.hashCode()
        result = 31 * result + mediaPath.hashCode()
        result = 31 * result + mediaSize.hashCode()
        result = 31 * result + mediaDuration.hashCode()
        result = 31 * result + mediaAlbumCoverPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedMediaModel(mediaId=$mediaId, mediaName=$mediaName, mediaPath=$mediaPath, " +
                "mediaSize=$mediaSize, mediaDuration=$mediaDuration, mediaAlbumCoverPath=$mediaAlbumCoverPath)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads back exactly this sequence, so any change here must be mirrored
     * there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mediaId)
        dest.writeString(mediaName)
        dest.writeString(mediaPath)
        dest.writeLong(mediaSize)
        dest.writeLong(mediaDuration)
        dest.writeString(mediaAlbumCoverPath)
    }

    companion object CREATOR : Parcelable.Creator<SelectedMediaModel> {
        override fun createFromParcel(parcel: Parcel): SelectedMediaModel {
            // Read in the order written by writeToParcel
            val mediaId = parcel.readLong()
            // toString() turns a null parcel string into the text "null", which keeps the non-null
            // properties non-null.
            val mediaName = parcel.readString().toString()
            val mediaPath = parcel.readString().toString()
            val mediaSize = parcel.readLong()
            val mediaDuration = parcel.readLong()
            val mediaAlbumCoverPath = parcel.readString().toString()
            // Arguments follow constructor order: size and duration come before path, unlike the
            // stream order.
            return SelectedMediaModel(
                    mediaId,
                    mediaName,
                    mediaSize,
                    mediaDuration,
                    mediaPath,
                    mediaAlbumCoverPath
            )
        }

        override fun newArray(size: Int): Array<SelectedMediaModel?> {
            return arrayOfNulls(size)
        }
    }
}

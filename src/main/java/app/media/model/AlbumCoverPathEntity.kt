/*
 * Pairs a media id with an album cover path and carries them across Parcel boundaries. Equality
 * and hash use both fields. CREATOR rebuilds an instance by reading the parcel in the same order
 * that writeToParcel wrote it.
 */
package app.media.model

import android.os.Parcel
import android.os.Parcelable

class AlbumCoverPathEntity constructor(val mediaId: Long, val mediaAlbumCoverPath: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumCoverPathEntity) return false

        if (mediaId != other.mediaId) return false
        if (mediaAlbumCoverPath != other.mediaAlbumCoverPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        // Multiplying by 31 before adding the path hash makes swapped field values hash
        // differently.
        result = result * 31 + mediaAlbumCoverPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlbumCoverPathEntity(mediaId=$mediaId, mediaAlbumCoverPath=$mediaAlbumCoverPath)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mediaId)
        dest.writeString(mediaAlbumCoverPath)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumCoverPathEntity> {
            override fun createFromParcel(parcel: Parcel): AlbumCoverPathEntity {
                // Arguments are read in write order, a long then a string; toString() turns a null
                // read into the text "null" instead of failing.
                return AlbumCoverPathEntity(parcel.readLong(), parcel.readString().toString())
            }

            override fun newArray(size: Int): Array<AlbumCoverPathEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}

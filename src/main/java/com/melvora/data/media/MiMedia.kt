package com.melvora.data.media

import android.os.Parcel
import java.io.Serializable

/**
 * One file picked in the media picker: its store id, shown name, the content path it is read from
 * and, for videos, the duration in ms. The picker hands a list of them back as "selected_media";
 * the grid marks an item selected / highlighted and shows its thumbnail when it has one.
 */
class MiMedia(
    var id: Long = 0,
    var name: String? = null,
    var path: String? = null,
    var duration: Long = 0
) : Serializable {
    var thumbnailPath: String? = null
    var selected: Boolean = false
    var highlighted: Boolean = false
    /** The album (folder) the file lies in, shown as the image sheet's subtitle. */
    var albumName: String? = null

    fun hasThumbnail(): Boolean = thumbnailPath != null

    /** Writes id, name, path and duration; LassiConfig parcels its selected media this way. */
    fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(path)
        out.writeLong(duration)
    }

    companion object {
        /** Reads one item in the order writeToParcel writes it. */
        fun readFromParcel(source: Parcel): MiMedia =
            MiMedia(source.readLong(), source.readString(), source.readString(), source.readLong())
    }
}

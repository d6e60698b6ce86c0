package com.melvora.data.media

import java.io.Serializable

/**
 * One file picked in the media picker: its shown name and the content path it is read from. The
 * picker hands a list of them back as "selected_media".
 */
class MiMedia(var name: String? = null, var path: String? = null) : Serializable

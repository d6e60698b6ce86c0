/*
 * Bundles a status code, message, AlbumData payload and string resource id into one Serializable
 * object.
 */
package com.py.hichat.models

import java.io.Serializable

data class ModelAlbum(
    val code: Int,
    val message: String,
    val data: AlbumData,
    val strRes: Int
) : Serializable

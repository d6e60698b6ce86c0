/*
 * Gson wrapper for one video download URL, empty when the key is absent.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class UploadVideoDownloadData(
    @SerializedName("videoDownloadUrl")
    var videoDownloadUrl: String = ""
)

/*
 * Holds three file-name strings that Gson fills from JSON keys matching each @SerializedName.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class UploadVideoImageData(
    @SerializedName("fileName")
    var fileName :String = "",

    @SerializedName("fileNameDownload")
    var fileNameDownload :String ="",

    @SerializedName("fileNameFirstScreen")
    var fileNameFirstScreen :String ="",

)

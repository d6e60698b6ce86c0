/*
 * Models a response of code, message and UploadVideoDownloadData, whose JSON keys Gson binds via
 * @SerializedName.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

data class ModelVideoDownloadUrl(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: UploadVideoDownloadData = UploadVideoDownloadData(),
    var strRes: Int = R.string.legalCurrency
)

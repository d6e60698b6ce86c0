/*
 * Models an upload response whose code, message and data come from matching JSON keys through
 * Gson.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

/**
 * Without JSON input, data is an empty UploadVideoImageData and strRes holds
 * R.string.legalCurrency.
 */
data class ModelUploadVideoImage(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: UploadVideoImageData = UploadVideoImageData(),
    var strRes: Int = R.string.legalCurrency
)

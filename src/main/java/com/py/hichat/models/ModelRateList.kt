/*
 * Gson envelope for a rate list reply: status code, message and UnratedData payload.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelRateList(
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String,
    @SerializedName("data") var data: UnratedData
)

/*
 * Holds a Serializable host record with a nested StreamHostInfo.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads content from "id", createdTime from "username" and repliedTime from "nickname".
 */
data class StreamHostData(
        @SerializedName("id") var content: String="",
        @SerializedName("username") var createdTime: String="",
        @SerializedName("nickname") var repliedTime: String="",
        @SerializedName("streamHostInfo") var streamHostInfo: StreamHostInfo = StreamHostInfo()
):Serializable

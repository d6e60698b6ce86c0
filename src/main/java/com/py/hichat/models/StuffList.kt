/*
 * Holds one content entry parsed by Gson, with text, link and creation-time fields under JSON keys
 * identical to the property names.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps the empty
 * or zero defaults for keys the JSON omits.
 */
data class StuffList(
    @SerializedName("bannerId")
    var bannerId: String = "",
    @SerializedName("createTime")
    var createTime: Long = 0,
    @SerializedName("data")
    var data: String = "",
    @SerializedName("descLong")
    var descLong: String = "",
    @SerializedName("descShort")
    var descShort: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("lang")
    var lang: String = "",
    @SerializedName("locationH5")
    var locationH5: String = "",
    @SerializedName("locationWeb")
    var locationWeb: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("url")
    var url: String = ""
) : Serializable

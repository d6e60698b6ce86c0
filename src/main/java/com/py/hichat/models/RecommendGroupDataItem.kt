/*
 * Represents one recommended group entry parsed by Gson, and it is Serializable so it can be
 * passed where java.io.Serializable is required.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin generates a no-arg constructor and the defaults hold for
 * keys missing from the JSON.
 */
data class RecommendGroupDataItem(
    @SerializedName("groupId")
    var groupId: String = "",
    @SerializedName("groupName")
    var groupName: String = "",
    @SerializedName("icon")
    var icon: String?="",
    @SerializedName("isDefault")
    var isDefault: Boolean=false,
    @SerializedName("isStreaming")
    var isStreaming: Boolean=false
) : Serializable

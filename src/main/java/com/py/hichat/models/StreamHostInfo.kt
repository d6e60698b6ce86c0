/*
 * Gson-mapped follower count and announcement text; both parameters have defaults, so absent JSON
 * keys leave zero or empty values.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreamHostInfo(
    @SerializedName("followerCount")
    var followerCount: Int = 0,
    @SerializedName("announcement")
    var announcement: String = "",

    ) : Serializable

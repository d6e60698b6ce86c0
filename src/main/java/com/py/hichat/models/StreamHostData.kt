package com.py.hichat.models

import Q8.b_2
import java.io.Serializable

/**
 * Java serialization of this class also requires StreamHostInfo to be Serializable.
 */
data class StreamHostData(
        @b_2("id") var content: String="",
        @b_2("username") var createdTime: String="",
        @b_2("nickname") var repliedTime: String="",
        @b_2("streamHostInfo") var streamHostInfo: StreamHostInfo = StreamHostInfo()
):Serializable

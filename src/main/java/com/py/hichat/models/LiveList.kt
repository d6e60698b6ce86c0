package com.py.hichat.models

import Q8.b_2
import java.io.Serializable

/**
 * Every field defaults to an empty string rather than null.
 */
data class LiveList(
    @b_2("id")
    var id: String ="",
    @b_2("nickname")
    var nickname: String ="",
    @b_2("avatar")
    var avatar: String ="",
    @b_2("title")
    var title: String ="",
    @b_2("thumb")
    var thumb: String =""
): Serializable

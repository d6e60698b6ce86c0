package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Only anchorApplication carries a @SerializedName annotation; mid has none. Both default to false.
 */
data class BannerParams(
    @SerializedName("anchor_application")
    val anchorApplication: Boolean = false,
    val mid: Boolean = false
)

package com.py.hichat.models

import Q8.b_2

/**
 * Only anchorApplication carries a b_2 annotation; mid has none. Both default to false.
 */
data class BannerParams(
    @b_2("anchor_application")
    val anchorApplication: Boolean = false,
    val mid: Boolean = false
)

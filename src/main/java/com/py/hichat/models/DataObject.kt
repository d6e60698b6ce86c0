package com.py.hichat.models

/**
 * A strRes of 0 is no valid Android resource id, so resolving it fails.
 */
data class DataObject (
    val strRes: Int = 0 // R.string resource id
)

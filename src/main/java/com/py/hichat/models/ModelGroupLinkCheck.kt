/*
 * Link check result whose strRes defaults to an error string resource for display.
 */
package com.py.hichat.models

import com.py.hichat.R
import java.io.Serializable

data class ModelGroupLinkCheck (
    val code: Int,
    val message: String,
    val data: List<String>,
    val strRes:Int= R.string.intervwar_error_other_error): Serializable

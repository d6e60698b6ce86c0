/*
 * Login-type response carrying an integer defaulting to 0 and an unknown-error string.
 */
package com.py.hichat.models

import com.py.hichat.R
import java.io.Serializable

data class ModelLoginType(
    val code: Int,
    val message: String,
    val data: Int = 0,
    val strRes: Int = R.string.error_unknown_error
) : Serializable

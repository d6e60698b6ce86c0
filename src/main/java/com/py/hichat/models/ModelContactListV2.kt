/*
 * Carries a code, a message and a ContactListData payload; strRes falls back to the
 * request-successful string resource when no value is passed.
 */
package com.py.hichat.models

import com.py.hichat.R
import java.io.Serializable

data class ModelContactListV2(
    val code: Int,
    val message: String,
    val data: ContactListData,
    val strRes: Int = R.string.str_request_successful
) : Serializable

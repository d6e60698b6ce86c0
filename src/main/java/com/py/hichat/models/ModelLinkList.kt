/*
 * Serializable response wrapper listing group link items; strRes defaults to the unknown-exception
 * string.
 */
package com.py.hichat.models

import com.py.hichat.R
import java.io.Serializable

data class ModelLinkList(
    val code: Int,
    val message: String,
    val data: List<GroupLinkItem>,
    val strRes: Int = R.string.except_unknown,
): Serializable

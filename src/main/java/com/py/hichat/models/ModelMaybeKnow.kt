/*
 * Plain class holding response code, message, MaybeKnowItem list and string resource.
 */
package com.py.hichat.models

class ModelMaybeKnow(
    val code: Int,
    val message: String,
    val data: List<MaybeKnowItem>,
    val strRes: Int
)

/*
 * Status code, message, string resource and member activity items, all required when constructing.
 */
package com.py.hichat.models

data class ModelGetMemberActivity(
    val code: Int,
    val message: String,
    val data : List<MemberActivityItem>,
    val strRes : Int
)

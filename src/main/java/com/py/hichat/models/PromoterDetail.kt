/*
 * Immutable promoter record whose fields all default, so it can be built empty.
 */
package com.py.hichat.models

data class PromoterDetail(
    val contactId: Long = 0,
    val createTime: String = "",
    val id: Long = 0,
    val memberId: Long = 0,
    val name: String = "",
    val setting: String = ""
)

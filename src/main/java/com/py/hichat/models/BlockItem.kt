/*
 * Carries a member's ids, names and optional icon, plus a mutable selection flag starting false.
 */
package com.py.hichat.models

data class BlockItem(
    val memberId: String,
    val blockId: String,
    val username: String,
    val name: String,
    val icon: String?,
    var isSelected: Boolean = false
)

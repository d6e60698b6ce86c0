/*
 * Immutable value holding a member's id, nickname, optional icon and customer-service flag.
 */
package com.py.hichat.models

data class MaybeKnowItem(
    val memberId: String,
    val nickname: String,
    val isCustomerService: Boolean,
    val icon: String?,
)

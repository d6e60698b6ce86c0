/*
 * Holds the fields of a push payload, one property each, defaulting to empty strings or false.
 * langList has no default, so every construction must pass it, possibly null.
 */
package com.py.hichat.huawei

data class HuaweiPushFormat(
    val chatType: String = "",
    val fromChatId: String = "",
    val toChatId: String = "",
    val name: String = "",
    val icon: String = "",
    val inviteName: String? = "",
    val inviteId: String? = "",
    val isContact: Boolean = false,
    val isGroup: Boolean =false,
    val isTag: Boolean = false,
    val langList: List<String>?,
    val obfId: String? = "",
    val image: String? = "",
    val title: String? = "",
)

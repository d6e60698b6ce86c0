package com.py.hichat.websocket.response

import json.JsonName
import java.io.Serializable

/**
 * Must stay Serializable because Chat holds one; only icon may be null.
 */
data class ContactCard(
    @JsonName("chatId") val chatId: String,
    @JsonName("icon") val icon: String?,
    @JsonName("username") val username: String,
    @JsonName("nickname") val nickname: String,
    @JsonName("isCustomerService") val isCustomerService: Boolean,
    @JsonName("platformCode") val platformCode: String,
    @JsonName("status") val status: String
) : Serializable

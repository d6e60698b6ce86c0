/*
 * Describes one contact as the server sends it, read by Gson through the SerializedName keys.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Stays Serializable because each Chat holds one, and serializing a Chat also serializes this
 * card.
 */
data class ContactCard(
    @SerializedName("chatId") val chatId: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("username") val username: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("isCustomerService") val isCustomerService: Boolean,
    @SerializedName("platformCode") val platformCode: String,
    @SerializedName("status") val status: String
) : Serializable

/*
 * Holds one entry of a recent-chat list as parsed from JSON, with each property bound to its JSON
 * key through Gson's SerializedName annotation. Nested data such as the last chat, its history,
 * group authority, settings and group preview arrive as their own nullable types.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.SettingPrompt

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the mutable
 * name, setting, isStreaming and isOnline, so changing one of these after parsing changes equality
 * and hash results. isOnline has no SerializedName, so under Gson's default naming it matches the
 * JSON key isOnline.
 */
data class RecentChatItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("platformCode")
    val platformCode: String,
    @SerializedName("forChatId")
    val forChatId: String,
    @SerializedName("toChatId")
    val toChatId: String,
    @SerializedName("lastChat")
    val lastChat: LastChat?,
    @SerializedName("lastChatHistory")
    val lastChatHistory: LastChatHistory?,
    @SerializedName("groupAuthority")
    val groupAuthority: ModelGroupAuth?,
    @SerializedName("isGroup")
    val isGroup: Boolean,
    @SerializedName("isPromoter")
    val isPromoter: Boolean = false,
    @SerializedName("memberCount")
    val memberCount: String?,
    @SerializedName("unreadCount")
    val unreadCount: Int,
    @SerializedName("setting")
    var setting: SettingPrompt? = SettingPrompt(),
    @SerializedName("isContact")
    val isContact: Boolean,
    @SerializedName("isTwoWayContact")
    val isTwoWayContact: Boolean,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    var name: String,
    @SerializedName("tagList")
    val tagList: List<String>?,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("lastChatTime")
    val lastChatTime: String,
    @SerializedName("isBlock")
    val isBlock: Boolean?,
    @SerializedName("isCustomerService")
    val isCustomerService: Boolean,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("isAdmin")
    val isAdmin: Boolean,
    @SerializedName("isManager")
    val isManager: Boolean,
    @SerializedName("unread")
    val unread: Boolean,
    @SerializedName("pinTime")
    val pinTime: String?,
    @SerializedName("isPin")
    val isPin: Boolean,
    @SerializedName("isCertified")
    val isCertified: Boolean,
    @SerializedName("isOfficialAccount")
    val isOfficialAccount: Boolean,
    @SerializedName("isStreaming")
    var isStreaming: Boolean = false,
    @SerializedName("sendOfficaiPostLangList")
    val sendOfficaiPostLangList: List<String>?,
    var isOnline: Boolean = false,
    @SerializedName("groupPreview")
    val groupPreview: GroupPreview?
)

package com.py.hichat.websocket.response

import json.JsonName
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.SettingPrompt

data class RecentChatItem(
    @JsonName("id")
    val id: String,
    @JsonName("platformCode")
    val platformCode: String,
    @JsonName("forChatId")
    val forChatId: String,
    @JsonName("toChatId")
    val toChatId: String,
    @JsonName("lastChat")
    val lastChat: LastChat?,
    @JsonName("lastChatHistory")
    val lastChatHistory: LastChatHistory?,
    @JsonName("groupAuthority")
    val groupAuthority: ModelGroupAuth?,
    @JsonName("isGroup")
    val isGroup: Boolean,
    @JsonName("isPromoter")
    val isPromoter: Boolean = false,
    @JsonName("memberCount")
    val memberCount: String?,
    @JsonName("unreadCount")
    val unreadCount: Int,
    @JsonName("setting")
    var setting: SettingPrompt? = SettingPrompt(),
    @JsonName("isContact")
    val isContact: Boolean,
    @JsonName("isTwoWayContact")
    val isTwoWayContact: Boolean,
    @JsonName("icon")
    val icon: String?,
    @JsonName("name")
    var name: String,
    @JsonName("tagList")
    val tagList: List<String>?,
    @JsonName("updateTime")
    val updateTime: String,
    @JsonName("lastChatTime")
    val lastChatTime: String,
    @JsonName("isBlock")
    val isBlock: Boolean?,
    @JsonName("isCustomerService")
    val isCustomerService: Boolean,
    @JsonName("isDeleted")
    val isDeleted: Boolean,
    @JsonName("isAdmin")
    val isAdmin: Boolean,
    @JsonName("isManager")
    val isManager: Boolean,
    @JsonName("unread")
    val unread: Boolean,
    @JsonName("pinTime")
    val pinTime: String?,
    @JsonName("isPin")
    val isPin: Boolean,
    @JsonName("isCertified")
    val isCertified: Boolean,
    @JsonName("isOfficialAccount")
    val isOfficialAccount: Boolean,
    @JsonName("isStreaming")
    var isStreaming: Boolean = false,
    @JsonName("sendOfficaiPostLangList")
    val sendOfficaiPostLangList: List<String>?,
    var isOnline: Boolean = false,
    @JsonName("groupPreview")
    val groupPreview: GroupPreview?
)

package com.py.hichat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so every property type, ModelGroupAuthority included, must also be serializable.
 * Only the two time fields carry @SerializedName keys; both default to 0 but allow null.
 */
data class GroupMemberItem(
    val memberId: String,
    val id: String,
    val icon: String?,
    val username: String,
    val name: String,
    var isAdmin: Boolean,
    var isManager: Boolean,
    var isBanPost: Boolean,
    val isBannedByAdmin: Boolean = false,
    val authority: ModelGroupAuthority?,
    var isSelected: Boolean = false,
    var isOnline: Boolean = false,
    var isCustomerService: Boolean = false,
    var invitationStatus: Int = 0,
    var lastOnlineTime: String = "",
    var groupNumber: String = "",
    var groupNickname: String? = "",
    var displayName: String = "",

    @SerializedName("lastActivityTime")
    val lastActivityTime: Long? = 0,

    @SerializedName("currentTime")
    val currentTime: Long? = 0

) : Serializable

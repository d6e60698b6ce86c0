/*
 * Describes a member's place in a group, with names, settings, role flags, authority objects and
 * invitation details, filled from JSON by Gson.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java serialization; selected and streamId
 * default to false and 0.
 */
data class GroupItem(
    val memberId: String,
    val groupId: String,
    var groupName: String,
    var groupNickname: String?,
    var groupNumber: String,
    var memberCount:String?,
    @SerializedName(value = "setting") var setting: SettingPrompt = SettingPrompt(),
    var isAdmin:Boolean,
    var isManager:Boolean,
    val authority:ModelGroupAuthority?,
    val groupAuthority:ModelGroupAuth?,
    var selected:Boolean =false,
    var streamId:Int =0,
    var icon:String?,
    var invitationStatus:Int?,
    var inviterId:String?,
    var inviterName:String?,
    @SerializedName(value = "isCertified") var isCertified: Boolean=false,
):Serializable

/*
 * Describes a group invitation with id, name and invitation link, plus an icon that may be null.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelLinkMsgItem(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("groupIcon")
    val groupIcon: String?,
    @SerializedName("groupName")
    val groupName: String,
    @SerializedName("invitationLink")
    val invitationLink: String,
)

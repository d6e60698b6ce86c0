package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only sendLink and sendImage are mutable and default to true; every other flag must be supplied.
 * Serializable, so instances can be put into a Bundle.
 */
data class ModelGroupAuthority(
    @field:JsonKey("disabledWord") val disabledWord: Boolean,
    @field:JsonKey("banUserPost") val banUserPost: Boolean,
    @field:JsonKey("checkUserInfo") val checkUserInfo: Boolean,
    @field:JsonKey("delUser")  val delUser: Boolean,
    @field:JsonKey("pin")  val pin: Boolean,
    @field:JsonKey("updateGroupInfo")  val updateGroupInfo: Boolean,
    @field:JsonKey("addUser")  val addUser: Boolean,
    @field:JsonKey("sendMessage")  val sendMessage: Boolean,
    @field:JsonKey("sendLink") var sendLink: Boolean=true,
    @field:JsonKey("sendImage") var sendImage: Boolean=true,
    @field:JsonKey("delUserMessage")  val delUserMessage: Boolean,
    @field:JsonKey("startGroupCall") val startGroupCall: Boolean,
): Serializable

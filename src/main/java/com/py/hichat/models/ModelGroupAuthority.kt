/*
 * Holds a set of group permission flags as booleans, which Gson fills from the JSON keys named in
 * each SerializedName annotation. Being Serializable, the whole set can be written out as one Java
 * serialized object.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelGroupAuthority(
    @field:SerializedName("disabledWord") val disabledWord: Boolean,
    @field:SerializedName("banUserPost") val banUserPost: Boolean,
    @field:SerializedName("checkUserInfo") val checkUserInfo: Boolean,
    @field:SerializedName("delUser")  val delUser: Boolean,
    @field:SerializedName("pin")  val pin: Boolean,
    @field:SerializedName("updateGroupInfo")  val updateGroupInfo: Boolean,
    @field:SerializedName("addUser")  val addUser: Boolean,
    @field:SerializedName("sendMessage")  val sendMessage: Boolean,
    @field:SerializedName("sendLink") var sendLink: Boolean=true,
    @field:SerializedName("sendImage") var sendImage: Boolean=true,
    @field:SerializedName("delUserMessage")  val delUserMessage: Boolean,
    @field:SerializedName("startGroupCall") val startGroupCall: Boolean,
): Serializable

/*
 * Holds one group manager's permission flags, tied to a member through memberId. Gson maps each
 * property to the JSON key of the same name through @SerializedName, and the class is
 * Serializable.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only sendLink and sendImage are read-only and default to true. Every other flag, and memberId,
 * must be passed whenever the class is built in Kotlin.
 */
class ModelGroupManagerPermission(
    @SerializedName("disabledWord")     var disabledWord:     Boolean,
    @SerializedName("banUserPost")      var banUserPost:      Boolean,
    @SerializedName("checkUserInfo")    var checkUserInfo:    Boolean,
    @SerializedName("delUser")          var delUser:          Boolean,
    @SerializedName("pin")              var pin:              Boolean,
    @SerializedName("updateGroupInfo")  var updateGroupInfo:  Boolean,
    @SerializedName("addUser")          var addUser:          Boolean,
    @SerializedName("sendMessage")      var sendMessage:      Boolean,
    @SerializedName("sendLink") val sendLink:Boolean = true,
    @SerializedName("sendImage") val sendImage:Boolean = true,
    @SerializedName("delUserMessage")      var delUserMessage:      Boolean,
    @SerializedName("startGroupCall")      var startGroupCall:      Boolean,
    @SerializedName("memberId")      var memberId:      String,

    ): Serializable{

}

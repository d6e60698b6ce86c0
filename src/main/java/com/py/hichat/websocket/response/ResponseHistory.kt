/*
 * Holds one chat-history record that Gson fills from a JSON object, with each key bound explicitly
 * through SerializedName, so renaming a Kotlin property does not change the JSON key it reads. It
 * implements Serializable, so a whole record, including its nested history message, can be written
 * out with Java serialization.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class succeeds only if HistoryMessage is also Serializable. Gson can
 * build this class without calling its constructor, so a key absent from the JSON may leave a
 * non-null property holding null.
 */
data class ResponseHistory(
    //消息收发历史
    @SerializedName(value = "historyId") val historyId: String,
    @SerializedName(value = "id") val id: String,
    //聊天目标类型
    @SerializedName(value = "chatType") val chatType: String,
    //平台类型
    @SerializedName(value = "platformCode") val platformCode: String,
    @SerializedName(value = "forChatId") val forChatId: String,
    //消息发起人的ID
    @SerializedName(value = "fromChatId") val fromChatId: String,
    //消息接收人的ID
    @SerializedName(value = "toChatId") val toChatId: String,
    //消息发送时间
    @SerializedName(value = "sendTime") val sendTime: Long,
    //令牌token
    @SerializedName(value = "token") val token: String,
    //令牌类型
    @SerializedName(value = "tokenType") val tokenType: String,
    //设备标识
    @SerializedName(value = "deviceId") val deviceId: String,
    //消息内容
    @SerializedName(value = "text") val text: String,
    //已读
    @SerializedName(value = "isRead") val isRead: String,
    //目标id
    @SerializedName(value = "targetId") val targetId: String,
    //是否被禁止
    @SerializedName(value = "banUser") val banUser: String,
    @SerializedName(value = "minute") val minute: String,
    @SerializedName(value = "recentChat") val recentChat: String,
    //聊天用户列表
    @SerializedName(value = "chatUserList") val chatUserList: String,
    //房间成员列表
    @SerializedName(value = "roomMemberList") val roomMemberList: String,
    //历史消息
    @SerializedName(value = "historyMessage") val historyMessage: HistoryMessage,
    //创建时间
    @SerializedName(value = "createTime") val createTime: String,
    //分页请求分页尺寸
    @SerializedName(value = "pageSize") val pageSize: String
) : Serializable

/*
 * Holds one pinned chat history message as Gson reads it from JSON, with each @SerializedName key
 * naming the property it fills; the mutable fields (text, media size, durations, first frame,
 * sender names) can be set again after parsing, and audioDuration has no annotation, so Gson
 * matches it by its own name.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Only some parameters have defaults, so there is no no-argument constructor; Gson then builds the
 * object without running the constructor, and a key missing from the JSON leaves its field null or
 * zero rather than the default.
 */
data class PinHistoryChat(
    @SerializedName("historyId") val historyId: String,//消息标识
    @SerializedName("chatType") val chatType: String,
    @SerializedName("forChatId") val forChatId: String,
    @SerializedName("fromChatId") val fromChatId: String,
    @SerializedName("toChatId") val toChatId: String,
    @SerializedName("sendTime") val sendTime: String,
    @SerializedName("text") var text: String, //1 文本消息的内容 2语音、文件、图片、视频的标识

    @SerializedName("isEdit") val isEdit: Boolean, //是否编辑;

    @SerializedName("version") val version: Int,
    @SerializedName("fileSize") var fileSize: String? = "",
    @SerializedName("videoSeconds") var videoSeconds: Long = 0, //视频时间

    //当消息为视频格式时，视频的第一帧图片
    @SerializedName("firstScreen") var firstScreen: String = "",
    @SerializedName("fromChatNickname") var fromChatNickname: String = "",//消息发送者昵称
    @SerializedName("fromChatGroupNumber") var fromChatGroupNumber: String? = "",//用户所在群号码
    @SerializedName("fromChatGroupNickname") var fromChatGroupNickname: String?,//消息发送者在用户所在群中的昵称

    var audioDuration: Long = 0,//音频时间

)

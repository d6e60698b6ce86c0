package com.py.hichat.websocket.request

import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.websocket.enum_.EnumChatType

/**
 * 发送消息
 */
data class RequestUseSend(
    var chatType: String = EnumChatType.CLI_USER_FILE.type,
    var id: String = "",
    var tokenType: String = "0",
    var fromChatId: String = "u" + LoginInfoData.memberId.replace(".0", ""),
    var toChatId: String = "",
    var forChatId: String = "",
    var text: String = "",
    var fileSize: String = "",
    var videoSeconds: Int = 0,
    var firstScreen: String = "",//视频缩略图
    var deviceId: String = ModelDevice.androidId,
    var token: String = "${LoginInfoData.tokenHead}${LoginInfoData.token}",
    var replyHistoryId: String = "",//所回复的消息id
    var targetArray: ArrayList<String> = arrayListOf(),
    var isBatch: Boolean = false,
    var height: Int? = 0,
    var width: Int? = 0,


    /**
     * 发送转发消息
     */
    var forwardMessage: ForwardMessage? = null,



    /**
     * 发送转发官方帖子
     */
    var forwardObdeLor: ForwardObdeLor? = null,
)

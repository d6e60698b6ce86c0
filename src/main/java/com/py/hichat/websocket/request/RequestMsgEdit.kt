package com.py.hichat.websocket.request

import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.websocket.enum_.EnumChatType

/**
 *  编辑消息
 */
data class RequestMsgEdit(
    var chatType: String = EnumChatType.CLI_CHAT_EDIT.type,
    var id: String = "",
    var tokenType: String = "0",
    var fromChatId: String = "u" + LoginInfoData.memberId.replace(".0", ""),
    var toChatId: String = "",
    var text: String = "",
    var deviceId: String = ModelDevice.androidId,
    var token: String = LoginInfoData.tokenHead + LoginInfoData.token,
//    要编辑的消息id
    var targetId: String = ""
)

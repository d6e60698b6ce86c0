package com.py.hichat.websocket.request

import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.websocket.enum_.EnumChatType
import java.util.ArrayList

/**
 *           消息已读请求
 *           chatType: CLI_MSG_READ
 */
data class RequestMsgRead(
    var chatType: String = EnumChatType.CLI_MSG_READ.type,
    var id: String = "",
    var tokenType: String = "0",
    var fromChatId: String = "u" + LoginInfoData.memberId.replace(".0", ""),
    var deviceId: String = ModelDevice.androidId,
    var token: String = LoginInfoData.tokenHead + LoginInfoData.token,
    var targetId: String = "",
    var targetArray: ArrayList<String> = arrayListOf(),
    var toChatId: String = "",
    var isBatch: Boolean =false,
    var feedback: Feedback? =null

)

/*
 * Auth request payload whose chatType defaults to the CLI_AUTH type string, with empty id and
 * token and tokenType "0".
 */
package com.py.hichat.websocket.request

import com.py.hichat.models.ModelDevice
import com.py.hichat.websocket.enum_.EnumChatType

data class RequestAuth(
    var chatType:String = EnumChatType.CLI_AUTH.type,
    var id:String = "",
    var tokenType:String = "0",
    var token:String = "",
    var deviceId:String? = ModelDevice.androidId,
){
    override fun toString(): String {
        return "RequestAuth(chatType=$chatType, id=$id, tokenType=$tokenType, token=$token, deviceId=$deviceId)"
    }
}

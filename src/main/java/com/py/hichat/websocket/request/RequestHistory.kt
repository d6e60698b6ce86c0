/*
 * History request payload whose defaults supply the CLI_HISTORY_REQ type, device id, login token,
 * platform code and a 5000 page size, so a caller can build one by setting only the chat ids and
 * targetId.
 */
package com.py.hichat.websocket.request

import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.websocket.enum_.EnumChatType

data class RequestHistory(
  var chatType:String = EnumChatType.CLI_HISTORY_REQ.type,
  var id:String = "",
  var tokenType:String = "0",
  var deviceId:String = ModelDevice.androidId,
  var token:String = LoginInfoData.tokenHead + LoginInfoData.token,
  var fromChatId:String = "",
  var toChatId:String = "",
  var targetId:String = "",
  var platformCode:String = "hichat",
  var pageSize:Int = 5000
){
  override fun toString(): String {
    return "RequestHistory(chatType=$chatType, id=$id, tokenType=$tokenType, deviceId=$deviceId, token=$token, fromChatId=$fromChatId, toChatId=$toChatId, targetId=$targetId, platformCode=$platformCode, pageSize=$pageSize)"
  }
}

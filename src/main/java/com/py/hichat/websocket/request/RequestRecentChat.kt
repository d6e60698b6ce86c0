/*
 * Builds a recent-chat request whose fields default to values read from login, device and profile
 * state.
 */
package com.py.hichat.websocket.request

import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType

/**
 * Kotlin evaluates default arguments at each construction, so an instance keeps the token and
 * member id current when it was created, not later ones.
 */
data class RequestRecentChat (
		var chatType : String = EnumChatType.CLI_RECENT_CHAT.type,
		var id : String = "",
		var tokenType: String = "0",
		var token : String = LoginInfoData.tokenHead + LoginInfoData.token,
		var deviceId : String = ModelDevice.androidId,
		// member id without a trailing ".0", prefixed with "u"
		var fromChatId: String = "u" + LoginInfoData.memberId.replace(".0", ""),
		var containDeleted : Boolean = true,
		var lastTime : String = ProfileMyData.getRecentChatTime
)

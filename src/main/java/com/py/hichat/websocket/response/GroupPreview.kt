package com.py.hichat.websocket.response

import json.JsonName
import com.py.hichat.models.ModelGroupAuth

/**
 * Only authority may be null; the chat id and three flags have no defaults.
 */
data class GroupPreview(
    @JsonName("authority") val authority : ModelGroupAuth?,
    @JsonName("groupChatId") val groupChatId : String,
    @JsonName("hasPinnedMessage") val hasPinnedMessage : Boolean,
    @JsonName("hasMiniProgram") val hasMiniProgram : Boolean,
    @JsonName("hasBanner") val hasBanner : Boolean
)

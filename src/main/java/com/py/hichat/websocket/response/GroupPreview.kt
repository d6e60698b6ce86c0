/*
 * Gson fills this group preview from the JSON key named in each annotation; authority is nullable,
 * while the chat id and three flags are not.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import com.py.hichat.models.ModelGroupAuth

data class GroupPreview(
    @SerializedName("authority") val authority : ModelGroupAuth?,
    @SerializedName("groupChatId") val groupChatId : String,
    @SerializedName("hasPinnedMessage") val hasPinnedMessage : Boolean,
    @SerializedName("hasMiniProgram") val hasMiniProgram : Boolean,
    @SerializedName("hasBanner") val hasBanner : Boolean
)

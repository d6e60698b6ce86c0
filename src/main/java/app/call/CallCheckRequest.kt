package app.call

import app.util5.AppGlobals

/**
 * The request step of CallCheckCoroutine: asks whether either side is already in a call. A group
 * call sends an empty id, so the server checks only the caller.
 */
fun CallCheckRequest(chatId: String, isGroup: Boolean): String =
    AppGlobals.apiClient.getMemberIsCalling(if (isGroup) "" else chatId)

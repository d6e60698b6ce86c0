package app.chat

import app.call.BaseActivity
import app.call.CallCheckCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Starts a voice or video call with a contact (isGroup false) or a group: CallCheckCoroutine first
 * asks the server whether either side is already in a call, then opens the call screen.
 */
fun BaseActivity.joinGroupChat(chatId: String, isVoiceCall: Boolean, isGroup: Boolean, roomTitle: String, displayName: String = "") {
    MainScope().launch {
        CallCheckCoroutine(this@joinGroupChat, isGroup, false, isVoiceCall, chatId, roomTitle, displayName)
    }
}

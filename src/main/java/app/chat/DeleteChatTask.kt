/*
 * Deletes a recent chat for a ChatListFragment: the server request runs on IO, its JSON reply is
 * parsed into a ResponseBean, and only a code of 200 leads to deleting the chat's local messages
 * and flagging the list for reloading.
 */
package app.chat

import com.py.hichat.MainActivity
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatListFragment.runDeleteChatTask(chatId: String) {
    val data = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.deleteRecentChat(chatId)
    }

    // If isAdded is false after the request, stop with no dialog dismissal or toast.
    if (!isAdded) return
    dismissDialog()

    // An empty reply body counts as a system error: the toast is shown and nothing is deleted
    // locally.
    val result = (if(data.isNotEmpty()) {
        AppUtils.parseJson(ResponseBean::class.java, data) as ResponseBean
    } else {
        val msg = getString(R.string.err_system)
        showToast(msg)
        return
    })

    if (result.code != 200) {
        // A 401 shows the frozen-user message and asks the host MainActivity, if any, to reload
        // its home data.
        if(result.code == 401) {
            val msg = getString(R.string.error_message_user_frozen)
            showToast(msg)
            (listener as MainActivity?)?.loadHomeData()
        } else {
            val msg = getString(result.strRes)
            showToast(msg)
        }
        return
    }

    // Local messages are removed only after the server confirms with 200, so any failure leaves
    // them in place.
    withContext(Dispatchers.IO) {
        ChatMsgDatabase.getInstance(requireContext()).chatMsgDao.deleteByToChatId(chatId)
    }

    viewModel.setReloadList(true)
    val msg = getString(R.string.delete_chat_done)
    showToast(msg)
}

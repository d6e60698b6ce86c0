/*
 * Uploads an image as a user-image message under a new random local history id and the chat id
 * prefixed with "u". Progress goes to the given listener, and the method returns whatever
 * uploadChatImage returns.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import java.io.File
import java.util.UUID
import app.util5.ProgressListener

suspend fun sendImage(
    chatPage: ActivityChatPage,
    file: File,
    progressListener: ProgressListener
): String {
    val localHistoryId = UUID.randomUUID().toString()
    val chatId: String = "u" + chatPage.chatId
    val chatType: String = EnumChatType.CLI_USER_IMAGE.type
    return chatPage.uploadChatImage(
        localHistoryId,
        chatId,
        chatType,
        file,
        progressListener
    )
}

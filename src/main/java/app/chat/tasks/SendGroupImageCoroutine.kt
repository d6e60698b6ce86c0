/*
 * Uploads one image file to a group chat, as a coroutine. It makes a fresh UUID and builds the
 * chat id as "g" plus the group id, then returns the result of the page's uploadChatImage.
 */
package app.chat.tasks

import app.util5.ProgressListener
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.UUID

class SendGroupImageCoroutine(
    val page: ActivityGroupChatPage,
    val file: File,
    val uploader: ProgressListener
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val uuid = UUID.randomUUID().toString()
        val chatId = "g" + page.groupId
        val chatType = EnumChatType.CLI_GROUP_IMAGE.type
        return page.uploadChatImage(uuid, chatId, chatType, file, uploader)
    }
}

/*
 * Sends an image file through act.uploadChatImage with a fresh random UUID, "u" plus chatId, and
 * the CLI_USER_IMAGE type, returning its result.
 */
package app.chat.tasks

import app.util5.ProgressListener
import com.py.hichat.websocket.enum_.EnumChatType
import java.io.File
import java.util.UUID

suspend fun AssistantChatFragment.uploadImage(file: File, progressListener: ProgressListener) =
    act.uploadChatImage(
        UUID.randomUUID().toString(),
        "u" + chatId,
        EnumChatType.CLI_USER_IMAGE.type,
        file,
        progressListener
    )

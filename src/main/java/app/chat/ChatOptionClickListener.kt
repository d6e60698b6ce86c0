/*
 * Handles a tap on an option in a chat message's action dialog, choosing what to do from the
 * integer action code fixed at construction. Most codes call a chat page method with the message's
 * history id or decrypted text and then dismiss the dialog. The hide codes pass the dialog on to
 * ChatHelper instead. The default branch saves the decrypted image URL, either directly or after
 * Fresco decodes it.
 */
package app.chat

import android.app.AlertDialog
import android.os.Build
import android.view.View
import app.chat.tasks.BitmapLoadCallback
import app.audio.ChatHelper
import app.util5.ChatUtils
import app.util5.AppUtils
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.Chat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.common.executors.CallerThreadExecutor

class ChatOptionClickListener(
    private val chatPage: ActivityChatPage,
    private val chat: Chat,
    private val dialog: AlertDialog,
    private val action: Int
) :
    View.OnClickListener {

    /**
     * Takes the chat first and only reorders the arguments into the primary constructor.
     */
    constructor(
        chat: Chat,
        chatPage: ActivityChatPage,
        dialog: AlertDialog,
        action: Int
    ) : this(chatPage, chat, dialog, action)

    override fun onClick(v: View?) {
        val dialog = dialog
        val chatPage = chatPage
        val chat = chat

        when (action) {
            0 -> {
                val picUrl = ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text))
                chatPage.showPicture(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
                dialog.dismiss()
            }

            1, 9, 14, 23 -> {
                chatPage.recallMessage(chat.historyId)
                dialog.dismiss()
            }

            2, 10, 15, 24 -> {
                chatPage.deleteMessage(chat.historyId)
                dialog.dismiss()
            }

            // These codes pass true and those at the next branch pass false; neither branch
            // dismisses the dialog here.
            3, 4, 6, 7, 11, 12, 16, 17, 19, 20, 25, 26 -> ChatHelper.hideHistoryDialog(
                dialog,
                "\$dialog",
                chat,
                chatPage,
                true
            )

            5, 8, 13, 18, 21, 27 -> ChatHelper.hideHistoryDialog(
                dialog,
                "\$dialog",
                chat,
                chatPage,
                false
            )

            22 -> {
                ChatUtils.copyToClipboard(chatPage, AppUtils.decrypt(chat.text))
                dialog.dismiss()
            }

            28 -> {
                // Writing to shared storage needs the permission up to API 28
                if (Build.VERSION.SDK_INT <= 28 && chatPage.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    chatPage.permissionLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
                } else {
                    // Only this path opens the decrypted text as a link and closes the dialog; the
                    // permission path leaves it open.
                    ChatUtils.openLink(chatPage, AppUtils.decrypt(chat.text))
                    dialog.dismiss()
                }
            }

            else -> {
                val picUrl = ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text))
                // A URL containing "gif.bnc" (case-sensitive) is saved straight to Pictures; any
                // other URL is decoded by Fresco first so BitmapLoadCallback gets the bitmap.
                if (picUrl.contains("gif.bnc", false)) {
                    ChatUtils.saveImageToPictures(chatPage, picUrl)
                    dialog.dismiss()
                } else {
                    val request = AppUtils.buildImageRequest(chatPage, picUrl)
                    // The dialog is dismissed at once, without waiting for the fetch to complete.
                    Fresco.getImagePipeline().fetchDecodedImage(request, chatPage).subscribe(BitmapLoadCallback(chatPage, 3), CallerThreadExecutor.getInstance())
                    dialog.dismiss()
                }
            }
        }

    }

}

package app.animation

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.py.hichat.chat.ActivityChatPage

/**
 * Receives the pictures picked in the chat page's gallery: they stay selected for the next opening
 * and are sent one after another, in the order picked.
 */
class ChatPictureResultListener(private val page: ActivityChatPage) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        page.inputBar.clear()
        page.inputBar.addAll(result)
        val files = ArrayList<String>()
        for (media in result) {
            files.add(media.realPath)
        }
        page.sendFilesFrom(0, files)
    }

    override fun onCancel() {
    }
}

/*
 * A Runnable whose kind chooses between two actions, with the meaning of target, extra and payload
 * depending on that kind. Kind 0 resolves a Uri to a file path and hands it to a callback; kind 1
 * clears a chat page's loading state and may show an alert. Any other kind does nothing.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import app.chat.ChatPageClickListener
import app.util5.DialogBuilder
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.ResponseHistory
import com.py.hichat.R

class ActionRunnable(
    private val target: Any,
    private val extra: Any,
    private val payload: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onFinish = target as (String) -> Unit
                val uri = payload as Uri
                onFinish(MediaPathResolver.resolvePath(extra as Context, uri))
            }
            1 -> {
                val page = target as ActivityChatPage
                val msg = payload as String
                page.hideLoading()
                // The alert is skipped only when the response text parses to 50002; the text must
                // be numeric, or toInt throws.
                if ((extra as ResponseHistory).text.toInt() != 50002) {
                    val dialogBuilder = DialogBuilder(page)
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.iconType = 3
                    dialogBuilder.setTitle(msg)
                    dialogBuilder.setPositiveButton(R.string.dialog_ok, ChatPageClickListener(page, 6))
                    dialogBuilder.show()
                }
            }
        }
    }
}

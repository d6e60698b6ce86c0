/*
 * Opens a pinned message's decrypted text as a link through the adapter's host, which is cast to
 * ActivityPinMsg. Type 0 normalizes the URL through the media helper first; every other type opens
 * the decrypted text unchanged.
 */
package app.chat.history

import android.view.View
import app.util5.AppUtils
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.models.ModelPinHistory
import app.util5.ChatUtils
import app.util5.MediaHelperHolder

class PinItemClickListener(val adapter: HistoryAdapter, val item: ModelPinHistory, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val link = MediaHelperHolder.helper.normalizeUrl(AppUtils.decrypt(item.chat.text))
                (adapter.host as ActivityPinMsg).openLink(link)
            }

            else -> {
                // Without normalization the decrypted text reaches openLink as it is; the host
                // cast still throws if the host is not an ActivityPinMsg.
                val link = AppUtils.decrypt(item.chat.text)
                (adapter.host as ActivityPinMsg).openLink(link)
            }
        }
    }
}

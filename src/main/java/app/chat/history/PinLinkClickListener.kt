/*
 * Opens a pinned message's decrypted text as a link through the pin adapter's activity. Kind 0
 * passes the text unchanged, and every other kind first normalizes it through the media helper,
 * the reverse of PinItemClickListener, where 0 normalizes.
 */
package app.chat.history

import android.view.View
import app.util5.AppUtils
import com.py.hichat.models.ModelPinHistory
import app.util5.ChatUtils
import app.util5.MediaHelperHolder

class PinLinkClickListener(
    val adapter: PinHistoryAdapter, val item: ModelPinHistory, val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val link = AppUtils.decrypt(item.chat.text)
                adapter.activity.openLink(link)
            }

            else -> {
                val link = MediaHelperHolder.helper.normalizeUrl(AppUtils.decrypt(item.chat.text))
                adapter.activity.openLink(link)
            }
        }
    }
}

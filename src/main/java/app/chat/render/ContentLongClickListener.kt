package app.chat.render

import android.view.View
import android.widget.LinearLayout
import app.menu.SettingsFragment
import app.util5.ChatUtils
import com.py.hichat.models.ProfileMyData

/**
 * Long-click listener. Kinds 0 and 1 forward the long click to the content layout. Any other kind
 * hands the current username to ChatUtils.copyToClipboard and does not consume the event.
 */
internal class ContentLongClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnLongClickListener {

    /**
     * Kinds 0 and 1 return whatever performLongClick reports, so the event counts as consumed only
     * when the layout handles it.
     */
    override fun onLongClick(v: View): Boolean = when (kind) {
        0 -> { (target as LinearLayout).performLongClick() }
        1 -> { (target as LinearLayout).performLongClick() }
        else -> {
            val fragment = target as SettingsFragment
            ChatUtils.copyToClipboard(fragment.requireContext(), ProfileMyData.username)
            // Returning false leaves the event unconsumed, so default long-click handling still
            // runs after the copy.
            false
        }
    }
}

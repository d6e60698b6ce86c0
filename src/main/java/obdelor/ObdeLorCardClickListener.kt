package obdelor

import android.view.View
import androidx.cardview.widget.CardView
import app.util.pair.ExtraPair
import bundle.BundleUtils
import com.py.hichat.chat.official.ActivityObdeLor
import com.py.hichat.models.ModelObdeLor
import app.util5.MediaHelperHolder

class
ObdeLorCardClickListener(
    private val cardView: CardView,
    private val post: ModelObdeLor,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Mode 0 opens ActivityObdeLor with the post under "KEY_POST". Any other value copies
        // post.shareUrl. The meaning of 0 is the opposite of ObdeLorLinkClickListener.
        when (mode) {
            0 -> {
                MediaHelperHolder.startActivityWithExtras(
                    cardView.context,
                    ActivityObdeLor::class.java,
                    BundleUtils.bundleOf(
                        ExtraPair("KEY_POST", post)
                    )
                )
            }
            else -> {
                MediaHelperHolder.copyToClipboard(cardView.context, post.shareUrl)
            }
        }
    }
}

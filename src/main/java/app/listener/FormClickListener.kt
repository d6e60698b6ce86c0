package app.listener

import android.view.View
import app.util5.CustomDialogFragment

/**
 * Click listener shared by several owners; kind picks the owner. Kind 12: CustomDialogFragment's
 * two buttons — subtitleText is the positive one, titleText the negative one. The dialog closes
 * and then the builder's listener for that button, if any, runs.
 */
class FormClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            12 -> {
                val dialog = owner as CustomDialogFragment
                val builder = dialog.builder ?: return
                dialog.dismissAllowingStateLoss()
                val listener =
                    if (v === dialog.binding.subtitleText) builder.positiveListener else builder.negativeListener
                listener?.onClick(v)
            }
        }
    }
}

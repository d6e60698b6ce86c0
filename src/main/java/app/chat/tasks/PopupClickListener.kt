/*
 * Click listener for items of a popup on the group stream screen. Kind 0 shows or hides the root
 * and sticker layouts together. Any other kind asks for confirmation before reporting the stream,
 * with OK handled by GroupStreamClickListener kind 1. Both branches then close the popup.
 */
package app.chat.tasks

import android.view.View
import android.widget.PopupWindow
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupStream

class PopupClickListener(val stream: ActivityGroupStream, val popup: PopupWindow, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                ActivityGroupStream.DEFAULT_INDEX
                // The root layout's visibility alone decides the toggle, and the sticker layout is
                // set to match it.
                if (stream.mBinding.rootLayout.visibility == View.VISIBLE) {
                    stream.mBinding.rootLayout.visibility = View.GONE
                    stream.mBinding.stickerLayout.visibility = View.GONE
                } else {
                    stream.mBinding.rootLayout.visibility = View.VISIBLE
                    stream.mBinding.stickerLayout.visibility = View.VISIBLE
                }
                popup.dismiss()
            }
            else -> {
                ActivityGroupStream.DEFAULT_INDEX
                val dlg = DialogBuilder(stream)
                dlg.iconType = 1
                dlg.setTitle(R.string.report_stream_sh)
                // A null listener means Cancel only closes the dialog.
                dlg.setNegativeButton(R.string.cancel_capital, null)
                dlg.setPositiveButton(R.string.ok, GroupStreamClickListener(stream, 1))
                dlg.show()
                popup.dismiss()
            }
        }
    }
}

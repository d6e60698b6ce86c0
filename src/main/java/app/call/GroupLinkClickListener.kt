/*
 * Acts on a group link built through ChatMessageHelper.buildGroupLink and then dismisses the
 * dialog. The primary constructor leaves mode at 0 and copies the link to the clipboard. The
 * secondary constructor takes the first two arguments in swapped order and sets mode 1, which
 * shares the link instead.
 */
package app.call

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.chatmessage.ChatMessageHelper
import app.util5.ChatUtils
import com.py.hichat.R

class GroupLinkClickListener(
	@JvmField val groupLink: String,
	@JvmField val activity: BaseActivity,
	@JvmField val dialog: AlertDialog
) : View.OnClickListener {
	// 0 copies the link, 1 shares it
	private var mode = 0

	constructor(activity: BaseActivity, groupLink: String, dialog: AlertDialog) : this(groupLink, activity, dialog) {
		mode = 1
	}

	override fun onClick(view: View) {
		if (mode != 0) {
			val intent = Intent()
			intent.action = Intent.ACTION_SEND
			intent.putExtra(Intent.EXTRA_TEXT, ChatMessageHelper.buildGroupLink(groupLink))
			intent.type = "text/plain"
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.strShare)))
			dialog.dismiss()
			return
		}
		ChatUtils.copyToClipboard(activity, ChatMessageHelper.buildGroupLink(groupLink))
		dialog.dismiss()
	}
}

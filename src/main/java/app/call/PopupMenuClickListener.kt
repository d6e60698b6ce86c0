/*
 * Mode 0 opens the add-contact screen and any other value opens group creation; either way the
 * popup window is dismissed afterwards.
 */
package app.call

import android.view.View
import android.widget.PopupWindow
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.contacts.ActivityAddContact
import app.util5.ChatUtils

class PopupMenuClickListener(
	@JvmField val fragment: BaseChatFragment,
	@JvmField val popupWindow: PopupWindow,
	@JvmField val mode: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		if (mode != 0) {
			// requireContext throws if the fragment is no longer attached.
			ChatUtils.startActivityWithExtras(
				fragment.requireContext(), ActivityCreateGroup::class.java, null
			)
			popupWindow.dismiss()
			return
		}
		ChatUtils.startActivityWithExtras(
			fragment.requireContext(), ActivityAddContact::class.java, null
		)
		popupWindow.dismiss()
	}
}

/*
 * Handles taps on the group invitation link screen, and the constructor id picks the action. Id 0
 * saves GroupLinkFragment's link together with the state of its events switch, and any other id
 * copies the displayed link text to the clipboard and confirms with a toast.
 */
package app.group

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.py.hichat.R

class GroupClickListener(private val fragment: GroupLinkFragment, private val id: Int) :View.OnClickListener {
    override fun onClick(it: View?) {
        when (id) {
            0->{
                Log.e("tvSave", fragment.mBinding.eventsswitch.isChecked.toString())
                // An empty link makes the tap do nothing: no progress dialog is shown and no save
                // is started.
                if (fragment.mInvitationLink.isNotEmpty()) {
                    fragment.mBinding.lblEtt.isEnabled = false
                    // Link and switch state are read on the main thread at tap time, so the
                    // coroutine saves those values even if the screen changes afterwards.
                    val invitationLink = fragment.mInvitationLink
                    val isChecked = fragment.mBinding.eventsswitch.isChecked
                    fragment.showProgressDialog()
                    MainScope().launch {
                        SaveInvitationLinkCoroutine(fragment, invitationLink, isChecked).invokeSuspend()
                    }
                }
            }
            else->{
                // Copies the text shown rather than fragment.mInvitationLink.
                val invitationLink = fragment.mBinding.interestsTitle.text.toString()
                val ctx = fragment.requireContext()
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("", invitationLink)
                clipboard.setPrimaryClip(clipData)
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(ctx,
                    R.string.group_action_toast, duration)
                toast.show()
            }
        }
    }
}

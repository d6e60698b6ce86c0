/*
 * One click listener serves four toolbar actions of the create-group screen, chosen by mode: go
 * back, show the manager fragment, open a text-entry dialog over the current fragment, or toggle
 * the mute-all flag. The toggle updates the subtitle and pushes the new flag into every member of
 * the mute list before refreshing its RecyclerView.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem

class CreateGroupToolbarClickListener(val group: ActivityCreateGroup, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val act = group
        when (mode) {
            0 -> {
                act.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                act.showFragment(CreateGroupManagerFragment())
            }
            2 -> {
                // With no current fragment no dialog is shown, since the dialog's context comes
                // from that fragment.
                val fragment = act.currentFragment
                if (fragment != null) {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    val layout = View.inflate(fragment.requireContext(), R.layout.dialog_set_edit_text, null)
                    builder.setView(layout)
                    val dialog = builder.create()
                    val editText = layout.findViewById<EditText>(R.id.et_text)
                    // The cancel button closes the dialog, and the confirm button hands the
                    // EditText, fragment and dialog to ChatActionClickListener with action 5.
                    layout.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(DialogDismissListener(dialog, 2))
                    layout.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(ChatActionClickListener(editText, fragment, dialog, 5))
                    val window = dialog.window
                    if (window != null) {
                        AppUtils.setBackgroundColor(window.decorView, 0)
                    }
                    dialog.show()
                }
            }
            else -> {
                // Every mode other than 0, 1 and 2 lands here; each tap flips muteAll, so two taps
                // restore the starting state.
                act.muteAll = !act.muteAll
                if (act.muteAll) {
                    act.mBinding.subtitleText.setText(R.string.group_ban_enable)
                } else {
                    act.mBinding.subtitleText.setText(R.string.group_ban_disable)
                }
                val adapter = act.muteListFragment
                if (adapter != null) {
                    val isBan = act.muteAll
                    // Each entry is cast to ContactItem, so any other element type throws
                    // ClassCastException.
                    for (i in 0 until adapter.mList.size) {
                        (adapter.mList.get(i) as ContactItem).isBanPost = isBan
                        adapter.setMemberSelected(adapter.mList.get(i) as ContactItem, isBan)
                    }
                    adapter.mCreatedGroupMuteListRecyclerViewAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}

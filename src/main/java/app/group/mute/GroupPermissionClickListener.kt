/*
 * Handles clicks on the group permission screen, and the constructor's type picks the action: 0
 * swaps in the fragment for adding managers, 1 opens a dialog for entering a word, 2 goes back,
 * and any other value toggles select-all over the mute list. All shared state is reached through
 * the host activity: its page fragment, page helper, edit-mode flag and binding. The listener
 * keeps no state of its own, so one instance can serve repeated clicks.
 */
package app.group.mute

import android.app.AlertDialog
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.chat.tasks.ChatActionClickListener
import app.chat.tasks.DialogDismissListener
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.GroupMemberItem

class GroupPermissionClickListener(
    private val permission: ActivityGroupPermission,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {
            0 -> permission.replaceFragmentWithAnimation(GroupManagerAddFragment())
            1 -> {

                val pageFragment = permission.pageFragment

                // With no page fragment the click does nothing, since the dialog needs that
                // fragment's context.
                if (pageFragment != null) {

                    Log.e("showAddDialog", "showAddDialog")

                    val builder = AlertDialog.Builder(pageFragment.requireContext())
                    val view = View.inflate(pageFragment.requireContext(), R.layout.dialog_input_word, null)
                    builder.setView(view)
                    val dialog = builder.create()

                    val editText = view.findViewById<EditText>(R.id.editWord)

                    val cancelButton = view.findViewById<TextView>(R.id.btnCancel)
                    val confirmButton = view.findViewById<TextView>(R.id.btnConfirm)

                    // Both buttons are wired before show(); the confirm handler receives the text
                    // field, the page fragment and the dialog.
                    cancelButton.setOnClickListener(DialogDismissListener(dialog, 3))
                    confirmButton.setOnClickListener(ChatActionClickListener(editText, pageFragment, dialog, 8))

                    // The window is read only after create(); its decor view is made transparent
                    // so the inflated layout's own background is what shows.
                    val window = dialog.window
                    var result: View? = null
                    if (window != null) {
                        result = window.decorView
                    }
                    if (result != null) {
                        AppUtils.setBackgroundColor(result, Color.TRANSPARENT)
                    }
                    dialog.show()
                }
            }
            2 -> permission.onBackPressedDispatcher.onBackPressed()
            else -> {
                val helper = permission.pageHelper
                if (helper != null) {
                    val memberList: List<GroupMemberItem> = helper.memberList
                    // An empty member list leaves the edit mode and the label untouched.
                    if (memberList.isNotEmpty()) {
                        permission.isEditMode = !permission.isEditMode
                        if (permission.isEditMode) {
                            permission.mBinding.name.setText(R.string.btn_msg_cancel)
                        } else {
                            permission.mBinding.name.setText(R.string.btn_select_all)
                        }
                        // Example: edit mode off turns on, the label reads cancel, and every
                        // member gets isBanPost true and is marked selected; the next click
                        // reverses all three.
                        val editMode = permission.isEditMode
                        Log.e("doSelectAll", editMode.toString())
                        val size: Int = memberList.size

                        for (i in 0 until size) {
                            memberList[i].isBanPost = editMode
                            helper.setMemberSelected(memberList[i], editMode)
                        }
                        // Items were changed in place, so the whole list is redrawn.
                        helper.mGroupMuteListRecyclerViewAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}

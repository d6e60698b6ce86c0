/*
 * Handles clicks on the member-removal screen, choosing the action by type. Type 0 clears the
 * search text, type 1 asks for confirmation, and type 2 starts the removal on the main dispatcher.
 * Any other value marks the members as changed and goes back.
 */
package app.group

import android.view.View
import app.util2.AppUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.contacts.group.ActivityGroupMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupActionClickListener(
    private val owner: GroupRemoveMemberFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = owner

        when (type) {

            0 -> fragment.mBinding.editText.setText("")

            1 -> {
                DialogBuilder(fragment.requireActivity()).apply {
                    iconType = 1
                    setTitle(R.string.deleteGroupMember)
                    setNegativeButton(
                        R.string.no,
                        null
                    )
                    setPositiveButton(
                        R.string.yes,
                        GroupActionClickListener(fragment, 2)
                    )
                    show()
                }
            }

            2 -> {
                fragment.mBinding.textView.isEnabled = false
                fragment.showProgressDialog()
                AppUtils.createScope(Dispatchers.Main, Dispatchers.Main).launch{
                    fragment.handleRemoveMembersResult()
                }
            }

            else -> {
                // memberChanged is set only when it is still false. The cast throws
                // ClassCastException if the listener is not an ActivityGroupMember.
                fragment.listener?.let { listener ->
                    (listener as ActivityGroupMember)
                        .takeIf { !it.memberChanged }
                        ?.apply { memberChanged = true }
                }
                fragment.listener?.onBackPressed()
            }
        }
    }
}

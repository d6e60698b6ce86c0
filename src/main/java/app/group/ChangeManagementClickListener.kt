/*
 * The confirm dialog's OK button gets a new kind-2 listener, and the success dialog's OK button
 * gets a new kind-3 listener, so one handover runs through three instances that share only the
 * fragment. selectedMemberId and selectedMemberName are read when the click happens, not when the
 * listener is built. The request runs on the IO dispatcher inside a MainScope coroutine. Its
 * result is then handled back on the main thread, where the fragment's dialogs, toasts and
 * groupItem are touched.
 */
package app.group

import android.view.View
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Kind 0 clears the search field; kind 1 asks to hand the group to the selected member; kind 2
 * (the dialog's confirm button) sends POST /group/changeAdmin; kind 3 (the done dialog) goes back.
 */
class ChangeManagementClickListener(private val fragment: ChangeManagementFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // searchInput is force-unwrapped, so a binding without that view throws here.
            0 -> fragment.mBinding.searchInput!!.setText("")
            1 -> {
                // Nobody else has been picked yet: the current user is still the admin.
                if (fragment.selectedMemberId == LoginInfoData.memberId.replace(".0", "")) {
                    fragment.showToast(fragment.getString(R.string.group_already_admin))
                } else {
                    val dialog = DialogBuilder(fragment.requireActivity())
                    dialog.iconType = 1
                    // The title's format string is filled with selectedMemberName as it stands at
                    // this click.
                    dialog.title = fragment.getString(R.string.group_management_change_msg).format(fragment.selectedMemberName)
                    dialog.message = fragment.getString(R.string.group_management_change_msg_confirm)
                    dialog.setNegativeButton(R.string.common_cancel, null)
                    // The request is sent only from this positive button, so cancelling changes
                    // nothing on the server.
                    dialog.setPositiveButton(R.string.common_ok, ChangeManagementClickListener(fragment, 2))
                    dialog.show()
                }
            }
            2 -> {
                // This progress dialog is closed at the dismissDialog call below, and only if the
                // fragment is still added.
                fragment.showProgressDialog()
                MainScope().launch {
                    val json = withContext(Dispatchers.IO) {
                        val body = JSONObject()
                            .put("groupId", fragment.mGroupItem.groupId.replace(".0", ""))
                            .put("memberId", fragment.selectedMemberId)
                        AppGlobals.apiClient.sendRequest("/group/changeAdmin", "POST", body.toString(), "")
                    }
                    // A detached fragment gets nothing further: no dismiss, no toast, no dialog.
                    if (!fragment.isAdded) return@launch
                    fragment.dismissDialog()
                    // An empty body means no usable response, so the generic system error is
                    // shown.
                    if (json.isEmpty()) {
                        fragment.showToast(fragment.getString(R.string.err_system))
                        return@launch
                    }
                    val response = AppUtils.parseJson(ResponseBean::class.java, json) as ResponseBean
                    when (response.code) {
                        200 -> {
                            // The current user is no longer the admin of this group.
                            fragment.mGroupItem.isAdmin = false
                            val dialog = DialogBuilder(fragment.requireActivity())
                            dialog.cancelable = false
                            dialog.iconType = 2
                            dialog.setTitle(R.string.group_change_management_done)
                            // The kind-3 listener on this button calls listener.onBackPressed,
                            // which leaves the screen after the handover.
                            dialog.setPositiveButton(R.string.common_ok, ChangeManagementClickListener(fragment, 3))
                            dialog.show()
                        }
                        // A 401 closes the host without a message. If listener is null, nothing
                        // happens.
                        401 -> fragment.listener?.finish()
                        else -> fragment.showToast(fragment.getString(response.strRes))
                    }
                }
            }
            else -> fragment.listener?.onBackPressed()
        }
    }
}

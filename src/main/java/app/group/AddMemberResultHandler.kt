/*
 * Runs AddGroupMemberRequest on the IO dispatcher, then updates the fragment on the caller's
 * context according to the outcome. An empty response re-enables binding.imageView and shows a
 * system error. Code 200 shows a dialog whose confirm button finishes the activity, and 401
 * reports a frozen user and finishes through the listener. Any other code re-enables the image
 * view and toasts the server's message resource.
 */
package app.group

import app.R
import com.py.hichat.base.ResponseBean
import app.util2.AppUtils
import app.util5.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddMemberResultHandler(private val fragment: GroupAddMemberFragment) {
    suspend fun  run() {
        val result = withContext(Dispatchers.IO) { AddGroupMemberRequest(fragment).run() }

        // The fragment may have been detached during the request, so the result is dropped rather
        // than touching views or resources.
        if (!fragment.isAdded) return

        fragment.dismissDialog()

        if (result.isEmpty()) {
            // Re-enabled so the user can try again; on 200 and 401 the screen is closed instead.
            fragment.binding.imageView.isEnabled = true

            val msg = fragment.getString(R.string.err_system)
            fragment.showToast(msg)
            return
        }

        val headerBean = AppUtils.parseJson(
            ResponseBean::class.java,
            result
        )

        when (headerBean.code) {
            200 -> {
                val dialog = DialogBuilder(fragment.requireActivity())
                // Not cancelable, so the dialog can only be left through confirm, which finishes
                // the activity.
                dialog.cancelable = false
                dialog.iconType = 2
                dialog.setTitle(headerBean.strRes)
                dialog.setPositiveButton(R.string.confirm) {
                    fragment.requireActivity().finish()
                }
                dialog.show()
            }

            401 -> {
                val msg = fragment.getString(R.string.error_message_user_frozen)
                fragment.showToast(msg)

                fragment.listener?.finish()
            }

            else -> {
                fragment.binding.imageView.isEnabled = true

                // strRes is used as a string resource id, so each server code maps to a localized
                // message.
                val msg = fragment.getString(headerBean.strRes)
                fragment.showToast(msg)
            }
        }
    }
}

package app.group

import app.R
import com.py.hichat.base.ResponseBean
import app.util2.AppUtils
import app.util5.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the selected members and reports the outcome.
 */
internal class AddMemberResultHandler(private val activity: GroupAddMemberFragment) {
    suspend fun  run() {
        val result = withContext(Dispatchers.IO) { AddGroupMemberRequest(activity).run() }

        if (!activity.isAdded) return

        activity.dismissDialog()

        if (result.isEmpty()) {
            activity.binding.imageView.isEnabled = true

            val msg = activity.getString(R.string.err_system)
            activity.showToast(msg)
            return
        }

        val headerBean = AppUtils.parseJson(
            ResponseBean::class.java,
            result
        )

        when (headerBean.code) {
            200 -> {
                val dialog = DialogBuilder(activity.requireActivity())
                // Not cancelable, so the only way out is the confirm button, which finishes the
                // host activity.
                dialog.cancelable = false
                dialog.iconType = 2
                // The title is the string resource id taken from the response.
                dialog.setTitle(headerBean.strRes)
                dialog.setPositiveButton(R.string.confirm) {
                    activity.requireActivity().finish()
                }
                dialog.show()
            }

            // On 401 the host screen closes, so no retry is offered.
            401 -> {
                val msg = activity.getString(R.string.error_message_user_frozen)
                activity.showToast(msg)

                activity.listener?.finish()
            }

            else -> {
                activity.binding.imageView.isEnabled = true

                val msg = activity.getString(headerBean.strRes)
                activity.showToast(msg)
            }
        }
    }
}

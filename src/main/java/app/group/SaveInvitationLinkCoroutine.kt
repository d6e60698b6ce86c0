/*
 * Sends the invitation link and its enabled flag to the server through SetInvitationLinkCoroutine,
 * then reports the outcome on GroupLinkFragment. After the IO call it checks that the fragment is
 * still added, then closes the dialog and enables the save button again before reading the
 * response. This restores both on success and on failure alike.
 */
package app.group

import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.py.hichat.R

class SaveInvitationLinkCoroutine(private val fragment: GroupLinkFragment, private val invitationLink: String, private val enabled: Boolean){
    suspend fun invokeSuspend() {
        val json = withContext(Dispatchers.IO) {
            SetInvitationLinkCoroutine(invitationLink, enabled).invokeSuspend()
        }
        if (!fragment.isAdded) return
        fragment.dismissDialog()
        fragment.mBinding.lblEtt.isEnabled = true
        if (json.isNotEmpty()) {
            val responseBean = Gson().fromJson(
                json,
                ResponseBean::class.java
            )
            if (responseBean.code == 200) {
                fragment.showToast(fragment.getString(R.string.error_success))
            } else if (responseBean.code == 401) {
                fragment.requireActivity().finish()
            } else {
                fragment.showToast(fragment.getString(responseBean.strRes))
            }
        } else {
            fragment.showToast(fragment.getString(R.string.err_system))
        }
    }
}

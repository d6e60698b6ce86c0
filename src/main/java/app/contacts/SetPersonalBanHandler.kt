/*
 * Sends the follow switch's checked state for this contact through the API client on the IO
 * dispatcher, then shows the server's message as a toast or dialog, or finishes the screen on a
 * 401.
 */
package app.contacts

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactInfoFragment.setPersonalBan() {
    withContext(Dispatchers.IO) {
        AppGlobals.apiClient.setContactPrompt(mContact.contactId, mBinding.followSwitch.isChecked)

    }.let {
        if (!isAdded) return
        dismissDialog()
        // An empty response only dismisses the dialog, and no error is shown.
        if (it.isNotEmpty()) {
            val responseBean = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, it)
            if (responseBean.code == 200) {
                val msg = getString(responseBean.strRes)
                showToast(msg)
            } else if (responseBean.code == 401) {
                listener?.finish()
            } else {
                showMessageDialog(getString(responseBean.strRes))
            }
        }
    }
}

package app.contacts

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends notifySwitch's checked state for this contact; UI work is skipped if the fragment is
 * detached.
 */
suspend fun ContactInfoFragment.setPersonalBan() {
    withContext(Dispatchers.IO) {
        AppGlobals.apiClient.setContactPrompt(mContact.contactId, mBinding.followSwitch.isChecked)

    }.let {
        if (!isAdded) return
        dismissDialog()
        // An empty response only dismisses the dialog, with no message shown.
        if (it.isNotEmpty()) {
            val response2 = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, it)
            if (response2.code == 200) {
                val msg = getString(response2.strRes)
                showToast(msg)
            } else if (response2.code == 401) {
                listener?.finish()
            } else {
                showMessageDialog(getString(response2.strRes))
            }
        }
    }
}

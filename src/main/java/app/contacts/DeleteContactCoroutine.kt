package app.contacts

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.ActivityContactInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the shown contact (the confirm dialog's action 7): on success the host no longer counts
 * it as a contact and the done dialog closes the screen; 401 closes the host.
 */
suspend fun ContactInfoFragment.deleteContactCoroutine() {
    val json = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.deleteContact(mContact.contactId.replace(".0", ""))
    }
    if (!isAdded) return
    dismissDialog()
    if (json.isEmpty()) {
        showToast(getString(R.string.err_system))
        return
    }
    val resultBean = AppUtils.parseJson(ResponseBean::class.java, json)
    when (resultBean.code) {
        200 -> {
            listener?.let { (it as ActivityContactInfo).isContact = false }
            ContactInfoFragment.showActionDialog(this, R.string.contacts_delete_done)
        }
        401 -> listener?.let { (it as ActivityContactInfo).finish() }
        else -> showMessageDialog(getString(resultBean.strRes))
    }
}

/*
 * Sends the add-contact call for the given id on the IO dispatcher, then hides the loading
 * indicator, re-enables the title text and reports the outcome in a toast. Code 200 also closes
 * the activity.
 */
package app.contacts

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.ActivityAddContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityAddContact.addContactRequest(contactId: String) {
    val result = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.addContact(contactId)
    }

    // Once the activity is finishing, no UI work is done.
    if (isFinishing) return

    dismissLoading()
    binding?.titleText?.isEnabled = true

    // A null or empty response is treated as a system error. No JSON parse is attempted.
    if (!result.isNullOrEmpty()) {

        val bean =
            AppUtils.parseJson(ResponseBean::class.java, result)

        if (bean.code == 200) {
            showToast(getString(R.string.contacts_add_done))

            finish()
        } else {
            showToast(getString(bean.strRes))
        }

    } else {
        showToast(getString(R.string.err_system))
    }
}

/*
 * Handles a tap that either blocks or adds one contact for a StrangerFragment. It shows the
 * fragment's progress dialog, runs the matching apiClient call on the IO dispatcher and handles
 * the reply on the main thread. A reply with code 200 makes the fragment reload its list. Any
 * other code shows the string resource that the reply carries, and an empty reply shows a system
 * error.
 */
package app.stranger

import android.view.View
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.py.hichat.R

// kind 0 blocks the contact, any other value adds it
class ContactActionListener(private val fragment: StrangerFragment, private val contactId: String, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The coroutines capture these local copies, so the lambdas do not read the listener's
        // fields.
        val contactId = contactId
        val fragment = this.fragment
        if (this.kind == 0) {
            this.fragment.showProgressDialog()
            // Neither scope is tied to the fragment's lifecycle, so the request always runs to the
            // end.
            MainScope().launch {
                val response = withContext(Dispatchers.IO) { AppGlobals.apiClient.addBlock(contactId) }
                // A fragment that is no longer added is left untouched, which also means its
                // progress dialog is not dismissed here.
                if (fragment.isAdded) {
                    fragment.dismissDialog()
                    // An empty reply is treated as a failed call and is not parsed.
                    if (response.length > 0) {
                        val responseBean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
                        if (responseBean.code == 200) {
                            fragment.loadMaybeKnowList()
                            fragment.showToast(fragment.getString(R.string.contact_action_failed))
                        } else {
                            // A failed block shows the server's message in a dialog, while a
                            // failed add only shows it as a toast.
                            fragment.showMessageDialog(fragment.getString(responseBean.strRes))
                        }
                    } else {
                        fragment.showToast(fragment.getString(R.string.err_system))
                    }
                }
            }
        } else {
            this.fragment.showProgressDialog()
            CoroutineScope(Dispatchers.Main).launch {
                val response = withContext(Dispatchers.IO) { AppGlobals.apiClient.addContact(contactId) }
                if (fragment.isAdded) {
                    fragment.dismissDialog()
                    if (response.length > 0) {
                        val responseBean = AppUtils.parseJson(
                            ResponseBean::class.java,
                            response
                        ) as ResponseBean
                        if (responseBean.code == 200) {
                            fragment.loadMaybeKnowList()
                            fragment.showToast(fragment.getString(R.string.contact_action_done))
                        } else {
                            fragment.showToast(fragment.getString(responseBean.strRes))
                        }
                    } else {
                        fragment.showToast(fragment.getString(R.string.err_system))
                    }
                }
            }
        }
    }
}

/*
 * Runs ContactRequest on the IO dispatcher and, when the response envelope has code 200, opens the
 * chat page for the given contact. Other codes toast the envelope's string resource, and an empty
 * response does nothing.
 */
package app.chat.task

import app.call.BaseActivity
import app.util2.AppUtils
import app.util5.ChatUtils
import bundle.toBundle
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactChatOpener(
    private val activity: BaseActivity,
    private val contact: ContactItem,
) {

    suspend fun open() {
        // No try/catch surrounds this call, so any exception thrown inside ContactRequest
        // propagates to the caller of open().
        val jsonStr = withContext(Dispatchers.IO) {
            ContactRequest().invoke()
        }
        if (jsonStr.isNotEmpty()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, jsonStr)
            if (result.code == 200) {
                // The extras come only from the passed-in contact, not from the response data, and
                // the blocked and customer-service flags are always false here.
                val extras = arrayOf<Pair<String, Any?>>(
                    Pair("KEY_CONTACT", contact.id),
                    Pair("KEY_CONTACT_NAME", contact.name),
                    Pair("KEY_CONTACT_ICON", contact.icon),
                    Pair("KEY_CONTACT_IS_BLOCK", false),
                    Pair("KEY_CONTACT_IS_CUSTOMER_SERVICE", false),
                )
                ChatUtils.startActivityWithExtras(
                    activity,
                    ActivityChatPage::class.java,
                    extras.toBundle(),
                )
            } else {
                activity.showToast(activity.getString(result.strRes))
            }
        }
    }
}

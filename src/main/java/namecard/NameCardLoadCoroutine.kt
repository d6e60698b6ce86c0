package namecard

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.models.ModelContactListV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block that fills the name-card screen with the member's contacts: the list shown and the
 * adapter's unfiltered copy that the search box filters from.
 */
fun NameCardLoadCoroutine(activity: ActivitySendNameCard): suspend CoroutineScope.() -> Unit = {
    val response = withContext(Dispatchers.IO) { AppGlobals.apiClient.getContactList() }
    if (!activity.isFinishing && response.isNotEmpty()) {
        val data = AppUtils.parseJson(ModelContactListV2::class.java, response)
        when (data.code) {
            200 -> {
                activity.contacts.clear()
                activity.contacts.addAll(data.data.list)
                // setUserList refills the unfiltered copy without setOriList's recent-chat relabelling.
                activity.mNameCardContactListRecyclerViewAdapter.setUserList(activity.contacts)
            }
            401 -> activity.finish()
            else -> activity.showToast(activity.getString(data.strRes))
        }
    }
}

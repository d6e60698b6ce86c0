/*
 * Fetches the guest records for a group link on the IO dispatcher. A code-200 reply is cached as
 * its raw string, keyed by the page's group id, before GroupChatUtils.loadGuestRecords is called.
 * Empty or other replies change nothing.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelGetGroupByLink
import app.chat.util2.GroupChatUtils
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupLinkRecorder(page: ActivityGroupChatPage, link: String) {
    val response = withContext(Dispatchers.IO) {
        fetchGuestRecords(link)
    }
    if (page.isFinishing) return
    if (response.isNotEmpty()) {
        val parsed = AppUtils.parseJson(ModelGetGroupByLink::class.java,response)
        if (parsed.code == 200) {
            // The write comes before loadGuestRecords, so that call runs only once the new
            // response is stored.
            page.mMMKV.putString("group_guest_record_g" + page.groupId,response)
            GroupChatUtils.loadGuestRecords(page)
        }
    }
}

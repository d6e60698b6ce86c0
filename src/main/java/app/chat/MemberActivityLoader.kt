/*
 * Fetches member activity on the IO dispatcher, then, back on the caller's context, parses the
 * JSON and updates the page's last-activity label for the chat's member. Any code other than 200
 * shows a toast, and 401 also closes the page.
 */
package app.chat

import android.view.View
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGetMemberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMemberActivity(page: ActivityChatPage) {
    val responseText = withContext(Dispatchers.IO) { MemberActivityFetchTask(page).run() }

    // The page may have finished during the fetch; its views are then left alone, and an empty
    // response changes nothing either.
    if (page.isFinishing) return

    if (responseText.length > 0) {
        val modelGetMemberActivity = AppUtils.parseJson(
            ModelGetMemberActivity::class.java,
            responseText
        ) as ModelGetMemberActivity

        val code = modelGetMemberActivity.code
        if (code != 200) {
            if (code != 401) {
                val msg = page.getString(modelGetMemberActivity.strRes)
                page.showToast(msg)
            } else {
                val msg = page.getString(R.string.error_message_user_frozen)
                page.showToast(msg)
                page.finish()
            }
            return
        }

        val dataList = modelGetMemberActivity.data
        for (i in dataList.indices) {
            val item = dataList[i]
            val memberId = item.memberId

            // Entries for the logged-in user are skipped.
            if (AppUtils.isSameMemberId(LoginInfoData, "u", "", memberId)) continue

            // Skip if it is not the member whose activity we are interested in
            if (memberId != page.chatId) continue

            // A lastActivityTime of zero or less hides the label instead of showing a time.
            if (item.lastActivityTime <= 0) {
                page.binding?.textView11?.visibility = View.GONE
                continue
            }

            // Whether the gap counts as exceeded also depends on contactMemberType not being "3".
            // If it is exceeded the label shows the formatted time, otherwise the online text; if
            // several entries match, the last one wins.
            val isOverdue = ChatUtils.isTimeDiffExceeded(
                item.currentTime,
                item.lastActivityTime,
                page.contactMemberType != "3"
            )

            if (isOverdue) {
                val formattedTime = ChatUtils.formatFullDateTime(item.lastActivityTime)
                val fullString = page.getString(R.string.online_time_format)
                page.binding?.textView11?.let {
                    it.text = String.format(fullString, formattedTime)
                }
                page.binding?.textView11?.visibility = View.VISIBLE
            } else {
                page.binding?.textView11?.setText(R.string.msg_LastActivityOnline)
                page.binding?.textView11?.visibility = View.VISIBLE
            }
        }
    }
}

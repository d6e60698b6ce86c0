/*
 * Loads one page of one-to-one chat history and merges it into the page. A non-empty cursor means
 * older messages, which are added to the top of chatItems with their date-header flags worked out
 * against dateLabels. An empty cursor means a fresh load, which is handed to loadHistoryTask.
 * isBusy is set once a reply arrives, and isHistoryLoading is cleared at the end unless the page
 * is finishing.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util5.ApiService
import kotlin.jvm.internal.Ref

class HistoryLoadTask(
    private val page: ActivityChatPage,
    private val cursor: String,
    private val key: String
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) { ApiService.getChatHistory("u" + page.chatId, cursor, key, "") }
        if (page.isFinishing) return
        page.isBusy.set(true)
        if (response.isNotEmpty()) {
            val body = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
            when (body.code) {
                200 -> {
                    val dataJson = Gson().toJson(body.data)
                    val items = Gson().fromJson(dataJson, Array<HistoryItem>::class.java).toList()
                    val size = items.size.toString()
                    var addedCount = 0
                    if (items.isNotEmpty()) {
                        page.isEditing = false
                        val newItems = arrayListOf<HistoryItem>()
                        if (cursor.isNotEmpty()) {
                            val dates = page.dateLabels
                            // Server returns newest first; walk the page oldest first
                            val reversed = items.asReversed()
                            addedCount += reversed.size
                            // Each older item gets sendTime from its timestamp. The first item of
                            // each date not yet in dateLabels gets the header. If the current top
                            // item holds the header for a date an older item shares, the header
                            // flag leaves it and the date is freed for the older item. Example: a
                            // top item on day D with a header and older items on day D gives the
                            // header to the first of them and takes it from the top item.
                            // chatItems must not be empty and every timestamp must be non-null, or
                            // the !! throws.
                            for (i in reversed.indices) {
                                reversed[i].sendTime = reversed[i].chat.sendTimestamp?.toString()!!
                                val dateStr = ChatUtils.formatShortDate(reversed[i].chat.sendTimestamp!!)
                                val firstTs = page.chatItems[0].chat.sendTimestamp!!
                                if (ChatUtils.formatShortDate(firstTs) == dateStr && page.chatItems[0].isDateFirstItem) {
                                    page.chatItems[0].isDateFirstItem = false
                                    page.chatAdapter.notifyItemChanged(0)
                                    dates.remove(dateStr)
                                }
                                if (!dates.contains(dateStr)) {
                                    dates.add(dateStr)
                                    reversed[i].isDateFirstItem = true
                                } else {
                                    reversed[i].isDateFirstItem = false
                                }
                            }
                            // Inserting the items newest first at index 0 leaves the oldest at the
                            // top, in time order.
                            for (item in reversed.asReversed()) {
                                page.chatItems.add(0, item)
                            }
                            // The adapter is told how many rows were added, through
                            // NotifyItemRunnable on the UI thread.
                            page.runOnUiThread(NotifyItemRunnable(page, Ref.IntRef().also { it.element = addedCount }))
                        } else {
                            // A fresh load clears the date labels and hands the whole page, oldest
                            // first, to LoadHistoryTask, and waits for it: the next load (the page's pending
                            // one) must not rewrite the stored chat while this one does.
                            val dates = page.dateLabels
                            dates.clear()
                            newItems.clear()
                            newItems.addAll(items.asReversed())
                            page.lifecycleScope.launch {
                                loadHistoryTask(page, newItems)
                            }.join()
                        }
                    } else {
                        // No items means there is no more history. isEditing is set true here and
                        // false whenever items arrive.
                        page.isEditing = true
                    }
                }
                // A 401 or a 10008 closes the page. Any other code shows its string resource as a
                // toast.
                401 -> page.finish()
                10008 -> page.finish()
                else -> {
                    val msg = page.getString(body.strRes)
                    page.showToast(msg)
                }
            }
        }
        page.isHistoryLoading = false
    }
}

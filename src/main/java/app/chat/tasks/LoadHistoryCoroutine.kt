/*
 * Runs GroupHistoryPageRequest on IO for the given historyId and order, then updates state on
 * ActivityGroupChatPage: chatHistory, dateHeaders, pendingText, noMoreHistory, historyLoaded and
 * isLoadingOlder. A 200 response has its untyped data serialized again and decoded into a
 * HistoryItem array. A 401 closes the page, while other codes and an empty body show a toast.
 * After merging, a TaskRunnable on the UI thread gets the historyId and the count of prepended
 * items.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.tasks2.TaskRunnable
import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import app.util2.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An empty historyId loads the newest window and replaces the list; any other historyId prepends older
 * items.
 */
internal suspend fun loadHistoryCoroutine(page: ActivityGroupChatPage, historyId: String, order: String) {
        val result = withContext(Dispatchers.IO, GroupHistoryPageRequest(page, historyId, order, null) as suspend CoroutineScope.() -> String)
        if (!page.isFinishing) {
            // The flag is set before the result is checked, so failed and empty loads also count
            // as loaded.
            page.historyLoaded.set(true)
            if (result.length > 0) {
                val jsonUtils = AppUtils
                val parsedResult = jsonUtils.parseJson(ResponseBean::class.java, result)
                if (parsedResult.code == 200) {
                    val parased = Gson().fromJson(Gson().toJson(parsedResult.data), Array<HistoryItem>::class.java)
                    val loadedItems = parased.toList()
                    // A mutable holder lets TaskRunnable read the count; it stays 0 for a
                    // newest-window load.
                    val loadedCount = Ref.IntRef()
                    if (!loadedItems.isEmpty()) {
                        page.noMoreHistory = false
                        val groupChatItem = ArrayList<HistoryItem>()
                        val windowUp = historyId.length == 0
                        val insertedDateHeaders = page.dateHeaders
                        if (!windowUp) {
                            // With loaded [A,B,C], the walk visits C,B,A, and inserting A, B, then
                            // C at index 0 leaves C,B,A ahead of the old items: the header walk
                            // follows display order.
                            val reversedItems = loadedItems.asReversed()
                            loadedCount.element += reversedItems.size
                            for (extraItem in reversedItems) {
                                extraItem.sendTime = extraItem.chat.sendTimestamp?.toString()!!
                                val formattedDate = ChatUtils.formatShortDate(extraItem.chat.sendTimestamp!!)
                                // The first existing item is read before any insert, so each older
                                // item is compared against the same item.
                                val chat = page.chatHistory[0].chat
                                // The former first item of this date loses its date header to the older item
                                if (ChatUtils.formatShortDate(chat.sendTimestamp!!) == formattedDate && page.chatHistory[0].isDateFirstItem) {
                                    page.chatHistory[0].isDateFirstItem = false
                                    page.mGroupChatMsgRecyclerViewAdapter.notifyItemChanged(0)
                                    insertedDateHeaders.remove(formattedDate)
                                }
                                // dateHeaders holds one entry per date, so only the first item of
                                // a date in display order gets the header.
                                if (!insertedDateHeaders.contains(formattedDate)) {
                                    insertedDateHeaders.add(formattedDate)
                                    extraItem.isDateFirstItem = true
                                } else {
                                    extraItem.isDateFirstItem = false
                                }
                            }
                            for (aPrev in reversedItems.asReversed()) {
                                page.chatHistory.add(0, aPrev)
                            }
                        } else {
                            // The new-message banner appears only when the newest historyId
                            // differs from the one stored from the last window.
                            if (page.pendingText != loadedItems[0].historyId) {
                                page.binding.newMessageLayout.visibility = View.VISIBLE
                            }
                            page.pendingText = loadedItems[0].historyId
                            // Headers are cleared because the whole list is rebuilt, and
                            // DraftRestorer gets the items oldest first.
                            insertedDateHeaders.clear()
                            groupChatItem.clear()
                            groupChatItem.addAll(loadedItems.asReversed())
                            page.lifecycleScope.launch {
                                DraftRestorer(page, groupChatItem)
                            }
                        }
                        page.runOnUiThread(TaskRunnable(historyId, page, loadedCount, 5))
                    } else {
                        // An empty page stops further older-page requests, and an empty newest
                        // window still loads the group members.
                        page.noMoreHistory = true
                        if (historyId.length == 0) {
                            page.loadGroupMembers(false)
                        }
                    }
                } else if (parsedResult.code == 401) {
                    page.finish()
                } else {
                    val string = page.getString(parsedResult.strRes)
                    page.showToast(string)
                }
            } else {
                page.showToast(page.getString(R.string.err_system))
            }
            // Reset on every outcome that reaches this point, but not when the page is finishing.
            page.isLoadingOlder = false
        }
    }

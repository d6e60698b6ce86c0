/*
 * The task fetches one page of group stream history on the IO dispatcher and parses it into
 * HistoryItem entries. It merges them into self.historyList, and self.dateHeaders keeps one
 * isDateFirstItem item per short date. It then posts TaskRunnable to the UI thread with the
 * historyId and the prepended count. An empty page sets isHistoryLoaded. A 401 code closes the
 * activity. Other failures show a toast.
 */
package app.chat.tasks

import app.audio.ChatHelper
import android.util.Log
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.response.HistoryItem
import app.util2.AppUtils
import app.util5.MediaHelperHolder
import app.util5.WebSocketManager
import app.tasks2.TaskRunnable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An empty historyId loads the first page and replaces the list. Any other historyId loads an older page and
 * puts it in front.
 */
suspend fun LoadGroupHistoryTask(self: ActivityGroupStream, historyId: String, order: String) {
    // The counter holds how many items go in front of the list. It stays 0 on a first-page load
    // and is handed to TaskRunnable.
    val prependedCount = Ref.IntRef()
    val result = withContext(Dispatchers.IO, StreamHistoryPageRequest(self, historyId, order, null) as suspend CoroutineScope.() -> String)
    // No list or flag is touched once the activity is finishing.
    if (self.isFinishing) {
        return
    }
    if (result.isNotEmpty()) {
        val response = AppUtils.parseJson(ResponseBean::class.java, result)
        if (response.code == 200) {
            // response.data is serialized back to JSON and parsed again, this time as a
            // HistoryItem array.
            val jsonString = Gson().toJson(response.data)
            Log.e("jsonString", jsonString)
            val historyData = Gson().fromJson(jsonString, Array<HistoryItem>::class.java)
            val dataSourceList = historyData.toList()
            Log.e("listData", dataSourceList.size.toString())
            if (dataSourceList.isNotEmpty()) {
                // isHistoryLoaded goes back to false on any non-empty page and becomes true only
                // when a page comes back empty.
                self.isHistoryLoaded = false
                if (historyId.isEmpty()) {
                    self.dateHeaders.clear()
                    self.historyList.clear()
                    // The page is added in reverse of server order. For example, a reply of [c, b,
                    // a] becomes [a, b, c].
                    self.historyList.addAll(dataSourceList.asReversed())
                    val historyListSize = self.historyList.size
                    for (index in 0 until historyListSize) {
                        // The `!!` throws if an item has no sendTimestamp, which aborts the whole
                        // load.
                        self.historyList[index].sendTime = self.historyList[index].chat.sendTimestamp?.toString()!!
                        val format = MediaHelperHolder
                            .formatShortDate(self.historyList[index].chat.sendTimestamp!!)
                        // The first item in list order for each date gets the header. For example,
                        // dates D1, D1, D2 give true, false, true.
                        if (!self.dateHeaders.contains(format)) {
                            self.dateHeaders.add(format)
                            self.historyList[index].isDateFirstItem = true
                        } else {
                            self.historyList[index].isDateFirstItem = false
                        }
                        // The item from getFromEnd(1, historyList) is the same on every pass. Once
                        // it is marked read, later passes skip it, so at most one read receipt is
                        // sent per load. The receipt is sent only if that item is unread, was not
                        // sent by the logged-in member, and receipts are enabled.
                        if (!AppUtils.getFromEnd(1, self.historyList).isRead
                            && ChatHelper.formatSenderName(AppUtils.getFromEnd(1, self.historyList), "u", "") != LoginInfoData.memberId
                            && !AppUtils.getFromEnd(1, self.historyList).isRead
                            && self.isReadReceiptEnabled
                        ) {
                            // The WebSocketManager singleton is created lazily if it is absent,
                            // and the receipt targets "g" plus the groupId.
                            if (WebSocketManager.instance == null) {
                                synchronized(WebSocketManager::class.java) {
                                    WebSocketManager.instance = WebSocketManager()
                                }
                            }
                            WebSocketManager.instance?.sendMessageRead(
                                AppUtils.getFromEnd(1, self.historyList).chat.historyId,
                                "g" + self.groupId
                            )
                            AppUtils.getFromEnd(1, self.historyList).isRead = true
                        }
                    }
                } else {
                    // For an older page, `from` is a reversed view of the reply, and its size is
                    // added to the prepended count.
                    val from = dataSourceList.asReversed()
                    prependedCount.element = from.size + prependedCount.element
                    val fromSize = from.size
                    for (index in 0 until fromSize) {
                        from[index].sendTime = from[index].chat.sendTimestamp?.toString()!!
                        val nowCase = MediaHelperHolder
                            .formatShortDate(from[index].chat.sendTimestamp!!)
                        val otherCase = MediaHelperHolder
                            .formatShortDate(self.historyList[0].chat.sendTimestamp!!)
                        // historyList[0] stays the same throughout this loop. If a new item shares
                        // its date and it holds the header, the header is taken from it and the
                        // date freed. For example, with list[0] dated D2 as a header and a page
                        // dated D1, D2, the D1 item gets a header, then the D2 item takes the D2
                        // header from list[0].
                        if (otherCase == nowCase && self.historyList[0].isDateFirstItem) {
                            self.historyList[0].isDateFirstItem = false
                            self.mGroupStreamChatMsgRecyclerViewAdapter.notifyItemChanged(0)
                            self.dateHeaders.remove(nowCase)
                        }
                        if (!self.dateHeaders.contains(nowCase)) {
                            self.dateHeaders.add(nowCase)
                            from[index].isDateFirstItem = true
                        } else {
                            from[index].isDateFirstItem = false
                        }
                    }
                    // Adding `from` reversed at index 0 leaves `from` at the front in its own
                    // order. For example, [x0, x1] goes in as x1, then x0, giving [x0, x1, ...].
                    for (item in from.asReversed()) {
                        self.historyList.add(0, item)
                    }
                }
                self.runOnUiThread(
                    TaskRunnable(historyId, self, prependedCount, 7)
                )
            } else {
                self.isHistoryLoaded = true
            }
        } else if (response.code == 401) {
            // A 401 code closes the screen without a toast.
            self.finish()
        } else {
            val message = self.getString(response.strRes)
            self.showToast(message)
        }
    } else {
        self.showToast(self.getString(R.string.err_system))
    }
    // The flag is cleared on every path except the early return for a finishing activity.
    self.isLoadingHistory = false
}

/*
 * Loads a chat's pinned messages on the IO dispatcher and fills the ActivityPinMsg list with them.
 * On a 200 reply the list and date headers are rebuilt, and each item is flagged if it starts a
 * new day. Then the adapter is refreshed, the list is scrolled to its end, and the caption shows
 * the count. A 401 finishes the activity, and other failures show a toast.
 */
package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.models.ModelPinHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class PinHistoryLoader(
    private val msg: ActivityPinMsg,
    private val json: String,
) {
    suspend fun load() {
        val responseJson = withContext(Dispatchers.IO) { AppGlobals.apiClient.getPinList(json, "0") }
        // The activity may have closed during the request, so its list and views are left alone
        // then.
        if (msg.isFinishing) return
        if (responseJson.isNotEmpty()) {
            val responseBean: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, responseJson) as ResponseBean
            if (responseBean.code == 200) {
                val dataStr = Gson().toJson(responseBean.data)
                val appConfig: Array<ModelPinHistory> = Gson().fromJson(dataStr, Array<ModelPinHistory>::class.java) as Array<ModelPinHistory>
                val logList = listOf(*appConfig)
                msg.pinHistoryChats.clear()
                val sameDate = msg.dateHeaders
                sameDate.clear()
                msg.pinHistoryChats.addAll(logList)
                // The items are reversed after adding, so the list runs opposite to the reply's
                // order.
                msg.pinHistoryChats.reverse()
                val len = msg.pinHistoryChats.size
                // dateHeaders holds each formatted date once. An item whose date is not there yet
                // is a day's first item. For example, dates A, A, B give true, false, true.
                for (n in 0..<len) {
                    val dateStr = MediaHelperHolder.helper.formatDateString((msg.pinHistoryChats[n] as ModelPinHistory).sendTime)
                    if (!sameDate.contains(dateStr)) {
                        sameDate.add(dateStr)
                        (msg.pinHistoryChats[n] as ModelPinHistory).isDateFirstItem = true
                    } else {
                        (msg.pinHistoryChats[n] as ModelPinHistory).isDateFirstItem = false
                    }
                }
                msg.mPinMsgRecyclerViewAdapter.notifyDataSetChanged()
                // With at least one pin, the second image view is hidden and the list jumps to its
                // last item. An empty list leaves both as they were.
                if (msg.pinHistoryChats.size > 0) {
                    msg.mBinding.secondImageView.visibility = View.GONE
                    msg.mBinding.listView.scrollToPosition(msg.pinHistoryChats.size - 1)
                }
                // The caption is updated even for zero pins, with the count formatted into
                // pin_msg_remove_all.
                msg.mBinding.captionView.text = String.format(
                    msg.getString(R.string.pin_msg_remove_all),
                    msg.pinHistoryChats.size.toString(),
                )
            } else if (responseBean.code == 401) {
                msg.finish()
            } else {
                val err = msg.getString(responseBean.strRes)
                msg.showToast(err)
            }
        } else {
            val err = msg.getString(R.string.err_system)
            msg.showToast(err)
        }
    }
}

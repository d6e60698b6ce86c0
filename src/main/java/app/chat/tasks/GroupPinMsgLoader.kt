/*
 * Loads a group's pinned-message history off the main thread and rebuilds the activity's list from
 * it. It stops if the activity is finishing. An empty response shows a system-error toast, code
 * 401 finishes the activity, and any other non-200 code shows the server's message. On success it
 * replaces pinHistories, sorts them by sendTime, marks the first item of each date, fills in
 * missing contact names and icons from the activity's member list, then refreshes the adapter, the
 * scroll position and the count caption.
 */
package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import app.util5.MediaHelperHolder
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.models.ModelPinHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupPinMsgLoader(
    @JvmField val activity: ActivityGroupPinMsg,
    @JvmField val groupId: String,
) {

    suspend operator fun invoke() {
        var flag: Boolean
        // GroupPinListRequest runs on Dispatchers.IO and yields the raw response text.
        val result = withContext(Dispatchers.IO, GroupPinListRequest(groupId, null) as suspend CoroutineScope.() -> String)
        // flag stays true unless the list comes back empty, and it decides whether the placeholder
        // is hidden and the list scrolled.
        flag = true
        val response = result as String
        if (this.activity.isFinishing) {
            return
        }
        if (!(response.length > 0)) {
            val string = activity.getString(R.string.err_system)
            activity.showToast(string)
            return
        }
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
        if (responseBean.code != 200) {
            if (responseBean.code == 401) {
                activity.finish()
            } else {
                val string = activity.getString(responseBean.strRes)
                activity.showToast(string)
            }
            return
        }

        val jsonString = Gson().toJson(responseBean.data)
        val modelPinHistoryArr = Gson().fromJson(jsonString, Array<ModelPinHistory>::class.java)
        val asList = modelPinHistoryArr.toList()
        this.activity.pinHistories.clear()
        // pendingItems is reused as the set of dates already seen, and it is cleared so the date
        // headers are recomputed on every load.
        val dates = this.activity.pendingItems
        dates.clear()
        this.activity.pinHistories.addAll(asList)
        this.activity.pinHistories.sortBy { it.sendTime }
        val totalItems = activity.pinHistories.size
        if (totalItems > 0) {
            for (i in 0 until totalItems) {
                val dateStr = activity.pinHistories[i].sendTime
                val date = MediaHelperHolder.formatDateString(dateStr)
                // The first item seen for each date gets isDateFirstItem. For example, items on
                // D1, D1, D2 are marked true, false, true.
                if (!dates.contains(date)) {
                    dates.add(date)
                    this.activity.pinHistories[i].isDateFirstItem = true
                } else {
                    this.activity.pinHistories[i].isDateFirstItem = false
                }
                val contactName = this.activity.pinHistories[i].contactName
                // Only items without a contact name are resolved, by a linear search of
                // selectedItems that stops at the first match.
                if (contactName == null || contactName.length == 0) {
                    var memberIndex = 0
                    val memberCount = this.activity.selectedItems.size
                    while (true) {
                        if (memberIndex >= memberCount) {
                            break
                        }
                        // Every "u" is removed from fromChatId and ".0" from memberId before
                        // comparing, so "u123" and "123.0" both become "123" and match.
                        val replace = this.activity.pinHistories[i].chat.fromChatId.replace("u", "")
                        val memberId = this.activity.selectedItems[memberIndex].memberId
                        if (replace == memberId.replace(".0", "")) {
                            this.activity.pinHistories[i].contactName = this.activity.selectedItems[memberIndex].displayName
                            val icon = this.activity.selectedItems[memberIndex].icon
                            // An existing contactIcon is only replaced when the member has one.
                            if (icon != null) {
                                this.activity.pinHistories[i].contactIcon = icon
                            }
                            this.activity.pinHistories[i].isCustomerService = this.activity.selectedItems[memberIndex].isCustomerService
                            break
                        } else {
                            memberIndex++
                        }
                    }
                }
            }
        }
        if (totalItems <= 0) {
            flag = false
        }
        if (flag) {
            activity.mBinding.secondImageView.visibility = View.GONE
            // After the ascending sort, the last position holds the latest pin.
            activity.mBinding.listView.scrollToPosition(activity.pinHistories.size - 1)
        }
        activity.mGroupPinMsgRecyclerViewAdapter.notifyDataSetChanged()
        val captionView = activity.mBinding.captionView
        val removeAllFormat = activity.getString(R.string.pin_msg_remove_all)
        // The caption is formatted with the item count passed as a string.
        captionView.text = removeAllFormat.format(activity.pinHistories.size.toString())
    }
}

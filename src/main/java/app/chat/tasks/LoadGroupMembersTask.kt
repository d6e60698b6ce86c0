/*
 * Loads the group's member list on the IO dispatcher and refreshes the stream screen from it. On
 * code 200 it replaces `memberList` and counts members whose `invitationStatus` is above 0. It
 * also finds the logged-in member, writes the header text, publishes a true `BooleanState` and
 * calls `U0`. `memberRoleCheckLoop` restarts only when the logged-in member is in this list. Code
 * 401 finishes the activity, other codes show their message, and an empty response shows the
 * system error.
 */
package app.chat.tasks

import android.util.Log
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupListMember
import app.util5.BooleanState
import app.util5.ChatEventBus
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadGroupMembersTask(
    private val stream: ActivityGroupStream
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO, StreamMemberListRequest(stream, null) as suspend CoroutineScope.() -> String)
        // This returns before touching any views when the activity is already closing.
        if (stream.isFinishing) return
        if (response.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
            if (responseBean.code == 200) {
                // `data` is re-serialized to JSON and parsed again to get a typed
                // `ModelGroupListMember`.
                val member = AppUtils.parseJson(ModelGroupListMember::class.java, Gson().toJson(responseBean.data)) as ModelGroupListMember
                Log.e("list", member.list.size.toString())
                stream.memberList.clear()
                stream.memberList.addAll(member.list)
                var memberCount = 0
                // myMember ignores null and keeps an earlier load's entry, so this load's find is kept apart.
                var ownFound = false
                for (i in stream.memberList.indices) {
                    // Right after clear/addAll, `member.list` and `stream.memberList` hold the
                    // same entries in the same order, so index i refers to the same member in
                    // both.
                    if (member.list[i].invitationStatus > 0) memberCount++
                    val memberId = stream.memberList[i].memberId.replace(".0", "")
                    if (AppUtils.isSameMemberId(LoginInfoData, ".0", "", memberId)) { stream.myMember = stream.memberList[i]; ownFound = true }
                }
                // Group manager nickname format
                stream.mBinding.contentText.text = String.format(
                    stream.getString(2131952105), stream.groupName, memberCount.toString()
                )
                val state = BooleanState()
                state.value = true
                ChatEventBus.getSingleton().publish(state)
                stream.U0()
                // The previous loop is always cancelled and cleared, so when the own member is
                // missing, no role check runs.
                stream.memberJob?.cancel(null)
                stream.memberJob = null
                if (ownFound) {
                    stream.memberJob = CoroutineScope(Dispatchers.Default).launch {
                        memberRoleCheckLoop(stream)
                    }
                }
            } else if (responseBean.code == 401) {
                stream.finish()
            } else {
                // The toast text comes from the response's own `strRes`.
                stream.showToast(stream.getString(responseBean.strRes))
            }
        } else {
            stream.showToast(stream.getString(R.string.err_system))
        }
    }
}

package app.chat.tasks

import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupListMember
import com.google.gson.Gson

internal suspend fun parseGroupMembersSuspend(s: String, activity: ActivityGroupChatPage, refreshOnly: Boolean, forceLoad: Boolean) {
    val data = Gson().fromJson(s, ResponseBean::class.java) as ResponseBean
    val i = data.code
    if (i == 200) {
        val response = Gson().toJson(data.data)
        // The cache holds the full unfiltered list, before the invitation-status filter is
        // applied.
        activity.mMMKV.putString("list_member_g" + activity.groupId, response)
        val response2 = Gson().fromJson(response, ModelGroupListMember::class.java) as ModelGroupListMember
        activity.groupMembers.clear()
        val j = response2.list.size
        var i2 = 0
        // Keep members with a positive invitation status and remember the current user's entry
        while (i2 < j) {
            if (response2.list[i2].invitationStatus > 0) {
                activity.groupMembers.add(response2.list[i2])
                // Every ".0" is stripped from the member id before comparing, so "12.0" is
                // compared as "12".
                if (AppUtils.isSameMemberId(LoginInfoData, ".0", "", response2.list[i2].memberId.replace(".0", ""))) {
                    activity.memberItem = response2.list[i2]
                }
            }
            i2++
        }
        // The page update is posted to the UI thread only after groupMembers has been rebuilt.
        activity.runOnUiThread(GroupPageUpdater(activity, refreshOnly, forceLoad))
    } else if (i != 401 && i != 10008) {
        activity.runOnUiThread(GroupMessageUiTask(13, activity, data))
    } else {
        activity.runOnUiThread(GroupChatUiRunnable(activity, 9))
    }
}

/*
 * Parses a group member response, caches the member data for each group, rebuilds the page's
 * member list and posts the matching UI step to the main thread.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupListMember
import com.google.gson.Gson

internal suspend fun parseGroupMembersSuspend(json: String, activity: ActivityGroupChatPage, refreshOnly: Boolean, forceLoad: Boolean) {
    val data = Gson().fromJson(json, ResponseBean::class.java) as ResponseBean
    val code = data.code
    if (code == 200) {
        // The data part is serialized back to JSON and stored under "list_member_g" plus the group
        // id, and that same string is then parsed into the member model.
        val response = Gson().toJson(data.data)
        activity.mMMKV.putString("list_member_g" + activity.groupId, response)
        val memberList = Gson().fromJson(response, ModelGroupListMember::class.java) as ModelGroupListMember
        activity.groupMembers.clear()
        val memberCount = memberList.list.size
        var index = 0
        // Keep members with a positive invitation status and remember the current user's entry
        while (index < memberCount) {
            if (memberList.list[index].invitationStatus > 0) {
                activity.groupMembers.add(memberList.list[index])
                // Member ids have ".0" removed before the comparison, so "123.0" becomes "123"; if
                // several entries match, the last one becomes memberItem.
                if (AppUtils.isSameMemberId(LoginInfoData, ".0", "", memberList.list[index].memberId.replace(".0", ""))) {
                    activity.memberItem = memberList.list[index]
                }
            }
            index++
        }
        activity.runOnUiThread(GroupPageUpdater(activity, refreshOnly, forceLoad))
    } else if (code != 401 && code != 10008) {
        activity.runOnUiThread(GroupMessageUiTask(13, activity, data))
    } else {
        activity.runOnUiThread(GroupChatUiRunnable(activity, 9))
    }
}

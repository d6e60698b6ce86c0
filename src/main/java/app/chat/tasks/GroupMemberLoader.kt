/*
 * Fetches a group's members on the IO dispatcher. On a 200 reply it replaces the activity's
 * mMemberList, gives each member a displayName from the group's auth flags, stores the signed-in
 * user's entry in mMemberItem, then calls unpinMessage. A 401 closes the activity, and any other
 * code or an empty reply shows an error toast. It must run inside a coroutine, and it checks
 * isFinishing after the network call so a closing screen is left alone.
 */
package app.chat.tasks

import app.util5.AppGlobals
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelGroupListMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the group's members, sets their display names and picks out the signed-in user's entry.
suspend fun loadGroupMembers(activity: ActivityGroupPinMsg, modelGroupAuth: ModelGroupAuth, group_owner: String?) {
    // A non-null group_owner is the id queried, otherwise activity.chatId; unpinMessage later
    // receives the same choice.
    val jsonStr = withContext(Dispatchers.IO) { AppGlobals.apiClient.listGroupMembers(group_owner ?: activity.chatId) }
    if (activity.isFinishing) return
    if (!jsonStr.isNullOrEmpty()) {
        val top = AppUtils.parseJson(ResponseBean::class.java, jsonStr) as ResponseBean
        if (top.code == 200) {
            // top.data is turned back into JSON with Gson and parsed again, which yields a typed
            // ModelGroupListMember.
            val listData = AppUtils.parseJson(com.py.hichat.models.ModelGroupListMember::class.java, Gson().toJson(top.data)) as ModelGroupListMember
            // Clearing before addAll replaces the list, so a repeated load does not duplicate
            // members.
            activity.mMemberList.clear()
            activity.mMemberList.addAll(listData.list)
            val count = activity.mMemberList.size
            for (i in 0 until count) {
                // With showGroupNumber off the real name is used; with it on, the nickname is used
                // only if editGroupNickname is set and a nickname exists, otherwise a numbered
                // label, e.g. groupNumber "12.0" fills the format with "12".
                if (modelGroupAuth.showGroupNumber) {
                    if (modelGroupAuth.editGroupNickname) {
                        if (activity.mMemberList[i].groupNickname == null) {
                            activity.mMemberList[i].displayName = String.format(activity.getString(R.string.group_anonymous_member_number_format), *arrayOf<Any>(activity.mMemberList[i].groupNumber.replace(".0", "")))
                        } else {
                            activity.mMemberList[i].displayName = activity.mMemberList[i].groupNickname!!
                        }
                    } else {
                        activity.mMemberList[i].displayName = String.format(activity.getString(R.string.group_anonymous_member_number_format), *arrayOf<Any>(activity.mMemberList[i].groupNumber.replace(".0", "")))
                    }
                } else {
                    activity.mMemberList[i].displayName = activity.mMemberList[i].name
                }
                // Ids are compared with ".0" removed; if several entries match, the last one wins,
                // and if none match mMemberItem keeps its earlier value.
                if (AppUtils.isSameMemberId(LoginInfoData, ".0", "", activity.mMemberList[i].memberId.replace(".0", ""))) {
                    activity.mMemberItem = activity.mMemberList[i]
                }
            }
            activity.unpinMessage(group_owner ?: activity.chatId)
        } else if (top.code == 401) {
            // A 401 closes the screen without showing a toast.
            activity.finish()
        } else {
            // The reply carries a string resource id for its error message.
            val errString = activity.getString(top.strRes)
            activity.showToast(errString)
        }
    } else {
        val errString = activity.getString(R.string.err_system)
        activity.showToast(errString)
    }
}

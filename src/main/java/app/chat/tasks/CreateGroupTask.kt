/*
 * Creates a group from the chosen friends, managers, permissions, title and notice, then reacts on
 * the calling activity. Permissions are first turned into a JSON array, the request runs on the IO
 * dispatcher, and the outcome is then handled back on the caller's context. A code-200 reply opens
 * the new group chat, other codes show the reply's message, and an empty reply shows a generic
 * system error.
 */
package app.chat.tasks

import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ModelGroupCreate
import com.py.hichat.models.ModelGroupManagerPermission
import app.util2.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

internal suspend fun CreateGroupTask(
    permissions: ArrayList<ModelGroupManagerPermission>,
    activity: ActivityCreateGroup,
    selectedFriends: ArrayList<*>,
    tokenPair: JSONObject,
    managers: ArrayList<*>,
    title: String,
    notice: String,
    otherMembers: ArrayList<*>
) {
    // Each permission becomes one JSON object with the same thirteen keys, kept in list order, so
    // an empty list sends an empty array.
    val permissionsArray = JSONArray().apply {
        var i = 0
        while (i < permissions.size) {
            val entry = JSONObject().apply {
                put("disabledWord", permissions[i].disabledWord)
                put("banUserPost", permissions[i].banUserPost)
                put("checkUserInfo", permissions[i].checkUserInfo)
                put("delUser", permissions[i].delUser)
                put("pin", permissions[i].pin)
                put("updateGroupInfo", permissions[i].updateGroupInfo)
                put("addUser", permissions[i].addUser)
                put("sendMessage", permissions[i].sendMessage)
                put("sendImage", permissions[i].sendImage)
                put("sendLink", permissions[i].sendLink)
                put("delUserMessage", permissions[i].delUserMessage)
                put("memberId", permissions[i].memberId)
                put("startGroupCall", permissions[i].startGroupCall)
            }
            put(entry)
            i++
        }
    }

    // Type erasure means these casts do not check element types at runtime, so a list with the
    // wrong element type fails only later, inside createGroup.
    @Suppress("UNCHECKED_CAST")
    val response = withContext(Dispatchers.IO) {
        createGroup(
            selectedFriends as ArrayList<Int?>,
            tokenPair,
            managers as ArrayList<String?>,
            permissionsArray,
            title,
            notice,
            otherMembers as ArrayList<Int?>,
            activity
        )
    }
    // Returning here also skips dismissLoading, because the finishing activity is left as it is.
    if (activity.isFinishing) return

    activity.dismissLoading()
    if (response.isNotEmpty()) {
        val parsed = AppUtils.parseJson(ResponseBean::class.java,response)
        if (parsed.code == 200) {
            // The parsed data is serialized back to JSON with Gson and parsed again, so that the
            // loosely typed data field becomes a ModelGroupCreate.
            val model = AppUtils.parseJson(ModelGroupCreate::class.java,Gson().toJson(parsed.data))

            activity.showToast(activity.getString(parsed.strRes))
            activity.openGroupChat(model)
        } else {
            activity.showToast(activity.getString(parsed.strRes))
        }
    } else {
        activity.showToast(activity.getString(R.string.err_system))
    }
}

/*
 * Asks the server, on an IO thread, for the group's current call state, then hands that state to
 * CallCheckCoroutine through the hosting ActivityGroupInfo. A 200 reply is read from its data
 * field, a 401 closes the activity, and any other code shows the reply's message resource as a
 * toast. An empty reply shows the generic system error.
 */
package app.group

import android.util.Log
import app.call.CallCheckCoroutine
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.ModelGroupCall
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupInfoFragment.checkGroupCallStatus(isVideo: Boolean) {
    val response = withContext(Dispatchers.IO) {
        // Every ".0" is removed from the group id before the request, so "12.0" becomes "12".
        AppGlobals.apiClient.getGroupCall(groupItem.groupId.replace(".0",""))
    }
    // The fragment may be detached while the request runs, and getString and requireActivity need
    // it attached.
    if (!isAdded) return
    if(response.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java,response) as ResponseBean
        if(responseBean.code==200){
            // The data field is written back to JSON with Gson and parsed again, this time as
            // ModelGroupCall.
            val json = Gson().toJson(responseBean.data)
            if(json!=null){
                val model = AppUtils.parseJson(ModelGroupCall::class.java, json) as ModelGroupCall
                Log.e("model isCalling ", model.isCalling.toString())
                Log.e("model type ", model.type)
                Log.e("model memberId ", model.memberId)
                // A null listener skips the call check, and a listener that is not an
                // ActivityGroupInfo throws ClassCastException.
                listener?.let {
                    // An ongoing call is joined without a new call history message.
                    CallCheckCoroutine(it as ActivityGroupInfo, true, model.isCalling, !isVideo, groupItem.groupId.replace(".0",""), groupItem.groupName, draftText)
                }
            }

        } else if (responseBean.code == 401) {
            requireActivity().finish()
        } else {
            val resMsg = getString(responseBean.strRes)
            showToast(resMsg)
        }
    }else{
        val resMsg = getString(R.string.err_system)
        showToast(resMsg)
    }
}

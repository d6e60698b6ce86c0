/*
 * Sends the authority object for the fragment's selected member to the server's
 * set-manager-authority endpoint for the current group, then reports the outcome on the fragment.
 * The request is built and sent on the IO dispatcher, and an exception there yields an empty body.
 * The response is handled afterwards on the caller's context. A 200 code closes the screen and
 * shows the server's message, a 401 ends the host, other codes show the message and an empty body
 * shows a system error.
 */
package app.group.mute

import app.R
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun setAuthorityResponse(fragment: GroupMemberPermissionFragment, groupManagerAuthority: JSONObject) {
    val resultBody: String = withContext(Dispatchers.IO) {
        var resultBody = ""
        // These non-null assertions sit outside the try block. A group id such as "12.0" is sent
        // as "12".
        val groupId = fragment.listener?.currentGroupId()!!.replace(".0", "")
        var json: String? = null
        val memberId = fragment.groupMemberId!!
        try {
            val jsonParams = JSONObject()
            jsonParams.put("groupId", groupId)
            jsonParams.put("groupManagerAuthorityVO", groupManagerAuthority)
            jsonParams.put("memberId", memberId)
            json = jsonParams.toString()
            resultBody = ApiService.sendRequest("/group/setManagerAuthority", "POST", json, "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        resultBody
    }
    // If the fragment was detached during the request, no dialog, string or host call is made.
    if (!fragment.isAdded) return
    fragment.dismissDialog()
    if (resultBody.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, resultBody) as ResponseBean
        if (responseBean.code == 200) {
            if(fragment.listener!=null) fragment.listener?.onBackPressed()
            val message = fragment.getString(responseBean.strRes)
            fragment.showToast(message)
        } else if(responseBean.code == 401){
            // Unlike other failures, a 401 shows no toast and finishes the host instead.
            if(fragment.listener!=null) fragment.listener?.finish()
        } else {
            val message = fragment.getString(responseBean.strRes)
            fragment.showToast(message)
        }
    } else {
        val message = fragment.getString(R.string.err_system)
        fragment.showToast(message)
    }
}

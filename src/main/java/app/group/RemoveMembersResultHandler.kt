/*
 * Posts the selected member ids to /group/removeMember on an IO thread, then reports the result on
 * the fragment. Any exception while building or sending the request is caught and leaves the
 * result empty, which is shown as the generic system error. A 200 reply opens a dialog that cannot
 * be cancelled and whose OK goes to GroupActionClickListener with code 3. A 401 reply shows the
 * frozen-user message and finishes the activity.
 */
package app.group

import app.util2.AppUtils
import app.util5.ApiService
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.ActivityGroupMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun GroupRemoveMemberFragment.handleRemoveMembersResult() {
    val result = withContext(Dispatchers.IO) {
        var result = ""
        // The group id lookup is outside the try, so a null listener throws here instead of giving
        // an empty result.
        val groupId = listener?.let { (it as ActivityGroupMember).getGroupId() }!!
        val groupIdStr = groupId.replace(".0", "")
        // memberIds is the same ArrayList as selectedIds, not a copy. With ids "7" and "9" and
        // group "12.0", the body is {"groupId":"12","memberList":["7","9"]}.
        val memberIds = selectedIds
        try {
            val jsonParam = JSONObject()
            jsonParam.put("groupId", groupIdStr)
            val jsonArray = JSONArray()
            memberIds.forEach { memberId ->
                jsonArray.put(memberId)
            }
            jsonParam.put("memberList", jsonArray)
            result =
                ApiService.sendRequest("/group/removeMember", "POST", jsonParam.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result
    }

    // A detached fragment returns before dismissDialog, so the dialog is dismissed only while the
    // fragment is attached.
    if (!isAdded) return
    dismissDialog()

    // The remove button is enabled again whatever the outcome.
    mBinding.textView.isEnabled = true

    if (result.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
        if (responseBean.code == 200) {
            // On success the strRes value goes straight to setTitle, without getString.
            val message = responseBean.strRes
            val dialog = DialogBuilder(requireActivity())
            dialog.cancelable = false
            dialog.iconType = 2
            dialog.setTitle(message)
            dialog.setPositiveButton(R.string.strOk, GroupActionClickListener(this, 3))
            dialog.show()
        } else if (responseBean.code == 401) {
            val message = getString(R.string.error_message_user_frozen)
            showToast(message)
            listener?.let { (it as ActivityGroupMember).finish() }
        } else {
            val message = getString(responseBean.strRes)
            showToast(message)
        }
    } else {
        val message = getString(R.string.err_system)
        showToast(message)
    }
}

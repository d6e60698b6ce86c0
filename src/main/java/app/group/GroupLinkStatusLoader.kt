/*
 * Loads the group's invite-link settings on an IO thread and shows whether the link is enabled in
 * secondTextView. The status and error paths match the other group checks: 401 finishes the
 * activity, other codes toast the reply's message resource, and an empty reply toasts the generic
 * system error.
 */
package app.group

import android.util.Log
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.models.GroupLinkItem
import com.py.hichat.models.ModelLinkList
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupInfoFragment.loadGroupLinkStatus() {
    val response = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.getGroupLink(groupItem.groupId.replace(".0",""))
    }
    // Stop if the fragment was detached during the request, since getString and binding are
    // unsafe after that.
    if (!isAdded) return
    if(response.isNotEmpty()) {
        val modelList = (AppUtils.parseJson(ModelLinkList::class.java, response)) as ModelLinkList
        when(modelList.code){
            200->{
                // Only the first entry of data decides the text; it is re-serialized with Gson and
                // parsed as GroupLinkItem.
                val json = Gson().toJson(modelList.data[0])
                if(json!=null ){
                    val item = (AppUtils.parseJson(GroupLinkItem::class.java, json)) as GroupLinkItem
                    Log.e("isEnabled",item.isEnabled.toString())
                    // For example, isEnabled true shows strInviteLinkEnabled and false shows
                    // strInviteLinkDisabled.
                    binding.secondTextView.setText(if(item.isEnabled) R.string.strInviteLinkEnabled else R.string.strInviteLinkDisabled)
                }
            }
            401->{
                requireActivity().finish()
            }
            else ->{
                val resMsg = getString(modelList.strRes)
                showToast(resMsg)
            }
        }
    }else{
        val resMsg = getString(R.string.err_system)
        showToast(resMsg)
    }
}

/*
 * Fetches a group's invitation link on the IO dispatcher and then, back in the caller's context,
 * writes it into GroupLinkFragment as the stored mInvitationLink, the shown text and the state of
 * the switch. A 401 closes the host activity, and any other code shows the server's message.
 */
package app.group

import android.util.Log
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.models.GroupLinkItem
import com.py.hichat.models.ModelLinkList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.py.hichat.R

class LoadInvitationLinkCoroutine(val fragment: GroupLinkFragment, val groupId: String){
    suspend fun invokeSuspend(){
        val json = withContext(Dispatchers.IO) {
            // The ".0" is removed from the id first, so "42.0" is sent as "42".
            AppGlobals.apiClient.getGroupLink(groupId.replace(".0", ""))
        }
        // The fragment may have been detached while the request ran, and touching its views or
        // context after that would fail.
        if (!fragment.isAdded) return
        if (json.isNotEmpty()) {
            val list = Gson().fromJson(
                json,
                ModelLinkList::class.java
            )
            when (list.code) {
                200 -> {
                    // Only the first link is used, and an empty list leaves the screen unchanged.
                    val item = list.data.firstOrNull() ?: return
                    val data = Gson().toJson(item)
                    if (data != null) {
                        val link =
                            Gson().fromJson(data, GroupLinkItem::class.java)
                        Log.e("invitationLink", link.invitationLink)
                        fragment.mInvitationLink = link.invitationLink

                        fragment.mBinding.interestsTitle.text = link.invitationLink
                        fragment.mBinding.eventsswitch.isChecked = link.isEnabled
                    }
                }
                401 -> fragment.requireActivity().finish()
                else -> fragment.showToast(fragment.getString(list.strRes))
            }
        } else {
            fragment.showToast(fragment.getString(R.string.err_system))
        }
    }
}

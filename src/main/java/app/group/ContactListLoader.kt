/*
 * Fetches the contact list on the IO dispatcher and, if the fragment is still attached, rebuilds
 * fragment.members from it. On code 200 the list is cleared and refilled with the two-way contacts
 * other than the logged-in user. The list is then handed to the adapter as its original list and
 * redrawn. Code 401 finishes through the listener, while other codes and an empty response show an
 * error toast.
 */
package app.group

import android.util.Log
import app.R
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelContactListV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContactListLoader(private val fragment: GroupAddMemberFragment) {
    suspend fun run() {
        // 获取联系人列表
        val responseContact = withContext(Dispatchers.IO) { AppGlobals.apiClient.getContactList() }
        // A detached fragment gets no update and no message, because every step below touches its
        // resources or views.
        if (fragment.isAdded) {
            if (responseContact.isNotEmpty()) {
                val data = AppUtils.parseJson(
                    ModelContactListV2::class.java,
                    responseContact
                )
                when (data.code) {
                    200 -> {
                        // Cleared first, so a repeated load replaces the list rather than
                        // appending to it.
                        fragment.members.clear()
                        for (i in data.data.list.indices) {
                            // 排除自己
                            val friendId = data.data.list[i].contactId
                            // isSameMemberId compares friendId against the login data using the
                            // "u" argument shown here.
                            if (AppUtils.isSameMemberId(LoginInfoData, "u", "", friendId)) continue
                            // 单向好友不能拉其进群
                            if (data.data.list[i].isTwoWayContact) {

                                fragment.members.add(data.data.list[i])
                            }
                        }

                        // The adapter gets the filtered list as its original list and is then
                        // redrawn in full.
                        fragment.adapter.setOriList(fragment.members)
                        fragment.adapter.notifyDataSetChanged()
                    }

                    401 -> {
                        fragment.listener?.finish()
                    }

                    else -> {
                        val msg = fragment.getString(data.strRes)
                        fragment.showToast(msg)
                    }
                }
            } else {
                val msg = fragment.getString(R.string.err_system)
                fragment.showToast(msg)
            }
        }
    }
}

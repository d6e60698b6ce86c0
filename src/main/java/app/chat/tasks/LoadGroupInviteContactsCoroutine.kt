/*
 * Fetches the contact list off the main thread and fills the invite fragment's list. On a 200
 * response it keeps two-way contacts other than the signed-in member and marks those already
 * selected. It then copies them into the adapter's source and either reapplies the host's search
 * text or redraws. A 401 closes the host activity. Other codes, and an empty response, show a
 * toast.
 */
package app.chat.tasks

import android.util.Log
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelContactListV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGroupInviteContactsCoroutine(
    private val fragment: GroupInviteFragment
) {
    suspend fun run() {
        // The network call runs on the IO dispatcher, and the rest continues on the caller's
        // dispatcher.
        val response = withContext(Dispatchers.IO) { AppGlobals.apiClient.getContactList() }

        // If the fragment was detached during the request, it stops before touching any views or
        // resources.
        if (!fragment.isAdded) return

        if (response.isNotEmpty()) {
            val parseJson = AppUtils.parseJson(ModelContactListV2::class.java, response)
            when (parseJson.code) {
                200 -> {
                    fragment.contactList.clear()
                    for (index in parseJson.data.list.indices) {
                        // Only contacts that are two-way and whose contactId is not the signed-in
                        // member's are kept.
                        if (!AppUtils.isSameMemberId(LoginInfoData, "u", "", parseJson.data.list.get(index).contactId) &&
                            parseJson.data.list.get(index).isTwoWayContact
                        ) {
                            fragment.contactList.add(parseJson.data.list.get(index))
                        }
                    }
                    // Selections are matched by contactId. For example, with contacts A, B and C
                    // and B already selected, only B's selected flag is set.
                    if (fragment.selectedContacts.size > 0) {
                        for (contactIndex in fragment.contactList.indices) {
                            for (selectedIndex in fragment.selectedContacts.indices) {
                                if (fragment.contactList.get(contactIndex)?.contactId == fragment.selectedContacts.get(selectedIndex)?.contactId) {
                                    fragment.contactList.get(contactIndex)?.selected = true
                                }
                            }
                        }
                    }
                    // The adapter's source list is emptied and refilled in place, not replaced.
                    val oriList = fragment.groupInviteAdapter.source as ArrayList<ContactItem?>
                    oriList.clear()
                    oriList.addAll(fragment.contactList)
                    Log.e("setOriList", oriList.size.toString())
                    val createGroupListener = fragment.listener
                    if (createGroupListener != null) {
                        val searchText = (createGroupListener as ActivityCreateGroup).searchText
                        // A null search text leads to no refresh, a blank one to a full redraw,
                        // and other text to a filtered search.
                        if (searchText != null) {
                            if (!searchText.isBlank()) {
                                fragment.groupInviteAdapter.search(searchText)
                            } else {
                                fragment.groupInviteAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                401 -> {
                    val createGroupListener = fragment.listener
                    if (createGroupListener != null) {
                        (createGroupListener as ActivityCreateGroup).finish()
                    }
                }
                else -> fragment.showToast(fragment.getString(parseJson.strRes))
            }
        } else {
            fragment.showToast(fragment.getString(2131951902))
        }
    }
}

/*
 * Fetches the contact list on the IO dispatcher and parses it once it is back on the caller's
 * context. On a 200 response it rebuilds the fragment's contacts, keeping only entries that pass
 * the filter. It then marks again any contact already in selectedContacts and copies the result
 * into the adapter's source. Finally it either reapplies the activity's search keyword or
 * refreshes the list. An empty body or a non-200 code shows a message dialog instead.
 */
package app.broadcast

import android.util.Log
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelContactListV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactListCoroutine(private val fragment: ContactSelectFragment) {
    suspend fun run(){
        val result = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.getContactList()
        }
        // The fragment can detach during the network call, and getString or view access after that
        // point would throw, so the result is dropped.
        if (!fragment.isAdded){return}
        val safeResult = result
        if (safeResult.isNotEmpty()){
            val response = AppUtils.parseJson(ModelContactListV2::class.java, safeResult)
            if (response.code == 200){
                fragment.contacts.clear()
                for (i in response.data.list.indices){
                    val contactId = response.data.list[i].contactId
                    // A contact is kept only if it is not the logged-in member, is a two-way
                    // contact and is not blocked.
                    if (!AppUtils.isSameMemberId(LoginInfoData, "u", "", contactId) && response.data.list[i].isTwoWayContact && !response.data.list[i].isBlock){
                        fragment.contacts.add(response.data.list[i])
                    }
                }
                // This compares every contact with every selected entry by contactId, so selection
                // survives a reload. For example, 50 contacts and 3 selected take 150 comparisons.
                if (fragment.selectedContacts.isNotEmpty()){
                    for (i in fragment.contacts.indices){
                        for (j in fragment.selectedContacts.indices){
                            if (fragment.contacts[i].contactId == fragment.selectedContacts[j].contactId){
                                fragment.contacts[i].selected = true
                            }
                        }
                    }
                }
                with(fragment.mBroadcastSelectContactRecyclerViewAdapter){
                    // The source list is cleared and refilled in place, so the adapter keeps the
                    // same list object.
                    val oriList = source as ArrayList<ContactItem>
                    oriList.clear()
                    oriList.addAll(fragment.contacts)
                    Log.e("setOriList", "${oriList.size}")
                    fragment.listener?.let {
                        val keyword = (it as ActivityBroadcast).keyword
                        // A null keyword skips both branches. A blank one shows the full list, and
                        // any other value filters it through search.
                        if (keyword != null){
                            if (!keyword.isBlank()) {
                                search(keyword)
                            }else{
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }else{
                fragment.showMessageDialog(fragment.getString(response.strRes))
            }
        }else{
            fragment.showMessageDialog(fragment.getString(R.string.err_system))
        }
    }
}

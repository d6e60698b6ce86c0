/*
 * Fetches one page of the forward sheet's contact search. The request runs on the IO dispatcher,
 * then the JSON reply is parsed back on the caller's context. Two-way contacts are gathered into
 * contacts and copied into the adapter. The page field is the page requested and, after a
 * successful reply, is advanced to the next one. isSearching is cleared on normal exits except the
 * isAdded return.
 */
package app.forward

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.util.UtilTools
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelContactListV2
import com.py.hichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForwardContactsFragment.fetchContacts(text: String) {
    val strEntity: String? = withContext(Dispatchers.IO) {
       AppGlobals.apiClient.searchContacts(page, text)
    }
    // Returns without touching contacts or isSearching when the sheet has closed meanwhile (the
    // keyword reset of its dismissal starts one more search). Returns with isSearching cleared
    // when the network is unavailable.
    if (!isAdded) return
    if (!UtilTools.isInternetConnected(requireContext())) {
        isSearching=false
        return
    }
    // strEntity is asserted non-null. An empty reply shows a system error toast.
    if (strEntity!!.isNotEmpty()) {
        val responseBean: ModelContactListV2 = AppUtils.parseJson(ModelContactListV2::class.java, strEntity) as ModelContactListV2
        when (responseBean.code) {
            200 -> {
                // Page 1 starts a fresh list. A later page past totalPage stops paging. For
                // example, page 4 with totalPage 3 disables searching and leaves contacts
                // unchanged.
                if (responseBean.data.pageNum == 1) {
                    contacts.clear()
                } else if (page > responseBean.data.totalPage) {
                    searchEnabled=false
                    isSearching=false
                    return
                }
                // For example, a reply for pageNum 2 sets page to 3 for the next call.
                page = responseBean.data.pageNum + 1

                for (i in responseBean.data.list.indices) {
                    // Only two-way contacts are kept, so a page may add fewer rows than the server
                    // sent.
                    if(responseBean.data.list[i].isTwoWayContact) {
                        contacts.add(responseBean.data.list[i])
                    }
                }
                // Replace the adapter's items in place with the filtered contacts
                val adapterList = contactsAdapter.data as ArrayList<ContactItem>
                adapterList.clear()
                adapterList.addAll(contacts)
                contactsAdapter.notifyDataSetChanged()

            }
            // 401 has its own message. Every other code, 10008 included, shows the reply's string
            // resource.
            401 -> {
                showToast(getString(R.string.error_message_user_frozen))
            }
            10008 ->{
                showToast(getString(responseBean.strRes))
            }
            else -> {
                showToast(getString(responseBean.strRes))
            }
        }
    } else {
       showToast(getString(R.string.err_system))
    }
    isSearching=false
}

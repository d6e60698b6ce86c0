/*
 * Fetches the group list on the IO dispatcher and pushes it into the fragment. The list goes into
 * fragment.groups, the adapter's source list and the shared view model, and the title count is
 * updated. If the listener has a search text, the filter is applied again. Error codes are handled
 * as in the other group flows.
 */
package app.contacts

import com.google.gson.Gson
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadGroupList(fragment: GroupListFragment) {
    val response = withContext(Dispatchers.IO) { AppGlobals.apiClient.getGroupList() }
    if (!fragment.isAdded) return
    if (response.isNotEmpty()) {
        val baseResponse = AppUtils.parseJson(ResponseBean::class.java, response)
        if (baseResponse.code == 200) {
            // The data field is serialized back to JSON with Gson so it can be parsed as a
            // ModelGroupList.
            val groups = AppUtils.parseJson(
                ModelGroupList::class.java, Gson().toJson(baseResponse.data)
            )
            // Clearing before adding replaces the list, so repeated loads never duplicate groups.
            fragment.groups.clear()
            fragment.groups.addAll(groups.list)
            // Replace the adapter's items with the fresh list
            val adapterItems = fragment.groupAdapter.source as ArrayList<Any?>
            adapterItems.clear()
            adapterItems.addAll(fragment.groups)
            val groupItems: List<GroupItem> = groups.list
            fragment.recentChatViewModel.groupList.value = groupItems
            // The title shows the server's total, not the size of the loaded list.
            fragment._binding.titleText.text =
                String.format(fragment.getString(R.string.group_count_format), groups.total)
            // With no listener, there is no search text, so the adapter is notified with the
            // whole list.
            val query = fragment.listener?.getSearchText() ?: ""
            if (query.isBlank()) {
                fragment.groupAdapter.notifyDataSetChanged()
            } else {
                // A non-blank query filters the fresh data, so the visible list stays filtered
                // after a reload.
                fragment.groupAdapter.searchGroup(query)
            }
        } else if (baseResponse.code == 401) {
            val msg = fragment.getString(R.string.error_message_user_frozen)
            fragment.showToast(msg)
            fragment.listener?.onUserFrozen()
        } else {
            fragment.showToast(fragment.getString(baseResponse.strRes))
        }
    } else {
        val msg = fragment.getString(R.string.err_system)
        fragment.showToast(msg)
    }
}

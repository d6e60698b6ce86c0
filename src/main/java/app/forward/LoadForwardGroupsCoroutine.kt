/*
 * Fetches the group list on the IO dispatcher and resumes on the caller's dispatcher. If the
 * fragment is still added, it parses the response, keeps the groups whose invitationStatus is null
 * or non-zero, and puts them into both groups and the adapter. An empty body or a code other than
 * 200 shows an error toast instead.
 */
package app.forward

import app.util2.AppUtils
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForwardGroupsFragment.loadForwardGroups() {
    val contentData = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.getGroupList()
    }
    // 切换回主线程更新 UI
    if(isAdded){
        if (contentData.isNotEmpty()) {
            val response = AppUtils.parseJson(ResponseBean::class.java, contentData) as ResponseBean?
            if (response != null && response.code == 200) {
                // The data field is turned back into JSON with Gson and parsed into
                // ModelGroupList; a null result or list throws at the next line.
                val result =
                    AppUtils.parseJson(ModelGroupList::class.java, Gson().toJson(response.data)) as ModelGroupList?
                groups.clear()
                result!!.list!!.forEach {
                    // For example, status 0 is dropped, while status 1 or null is kept.
                    if (it.invitationStatus == null || it.invitationStatus != 0)
                        groups.add(it)
                }
                // The adapter's items must be the mutable ArrayList it was built with; clearing
                // and refilling it makes the rows match groups.
                val shown = groupsAdapter.items as ArrayList<GroupItem>
                shown.clear()
                shown.addAll(groups)
                groupsAdapter.notifyDataSetChanged()
            } else {
                // Falls back to err_system when the body could not be parsed into a ResponseBean.
                showToast(getString(response?.strRes ?: R.string.err_system))
            }
        }else{
            showToast(getString(R.string.err_system))
        }
    }
}

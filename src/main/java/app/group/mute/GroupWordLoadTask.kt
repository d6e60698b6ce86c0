/*
 * Loads the group's disabled words into the word-setting fragment. The fetch runs on the IO
 * dispatcher, then on the calling dispatcher the reply is checked and the fragment's shared
 * wordList is replaced in place. The adapter was built over that same list, so refilling it and
 * resetting the adapter's original list keeps search and display in step. A 401 closes the host
 * and other failures show a toast.
 */
package app.group.mute

import android.util.Log
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.ModelGroupWords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupWordLoadTask(
    private val fragment: GroupWordSettingFragment
) {

    suspend fun invokeSuspend() {
        val result =
            withContext(Dispatchers.IO) {
                GroupWordFetchRequest(fragment).invokeSuspend()
            }
        if (!fragment.isAdded) return
        fragment.dismissDialog()
        if (result.isNotEmpty()) {
            val respBean: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, result)
            if (respBean.code == 200) {
                val responseList: Any? = respBean.data
                // The data field arrives as an untyped Gson value, so it is serialized back to
                // JSON and parsed again as an array of word models.
                val jsonResult = Gson().toJson(responseList)
                val listData = Gson()
                    .fromJson(jsonResult, Array<ModelGroupWords>::class.java)

                val list: List<ModelGroupWords> = listData.toList()
                Log.e("listData", list.size.toString())
                fragment.wordList.clear()
                fragment.wordList.addAll(list)

                val adapter = fragment.mGroupWordListRecyclerViewAdapter
                val sourceList = fragment.wordList
                // The adapter's original list is refilled with the same items, so it matches
                // wordList.
                adapter.setOriList(sourceList)

                val listener = fragment.listener

                (listener as ActivityGroupPermission?)?.filterText?.let { filter ->
                    if (!filter.isBlank()) {
                        adapter.searchWord(filter)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            } else if (respBean.code == 401) {
                fragment.listener?.finish()
            } else {
                fragment.showToast(fragment.getString(respBean.strRes))
            }
        } else {
            fragment.showToast(fragment.getString(R.string.err_system))
        }
    }
}

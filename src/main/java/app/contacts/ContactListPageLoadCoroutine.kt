/*
 * Loads one page of the contact search for a ContactListFragment and applies it to that fragment's
 * state. load() runs the request on the IO dispatcher, then parses the JSON and updates the
 * fragment's contacts, page counter, count label and adapter. The loading flag is reset on every
 * path that returns. When backgroundSync is set, a successful load also replaces the fragment's
 * polling job.
 */
package app.contacts

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.models.ModelContactListV2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util5.AppGlobals

internal class ContactListPageLoadCoroutine(
    val owner: ContactListFragment,
    val keyword: String,
    val backgroundSync: Boolean,
    val refObjectRef: Ref.ObjectRef<*>
) {
    suspend fun load() {
        // 直接执行阻塞操作（自动在 IO 线程）
        val responseData = withContext(Dispatchers.IO) {
            // The request sends the current page and the keyword held in refObjectRef, not the
            // keyword property. That property is read only for the blank check on the first page.
            AppGlobals.apiClient.searchContacts(owner.page, refObjectRef.element as String)
        }

        // 自动回到主线程更新 UI
        if (!owner.isAdded) {
            owner.loading = false
            return
        }

        if (responseData.isEmpty()) {
            owner.showToast(owner.getString(R.string.err_system))
        } else {
            // JSON 解析（在主线程）
            val data = Gson().fromJson(responseData, ModelContactListV2::class.java)
            if (data.code == 200) {
                // Page 1 means a fresh result, so the old list is dropped. The total count label
                // is only shown for an empty search.
                if (data.data.pageNum == 1) {
                    owner.contacts.clear()
                    if (keyword.isBlank()){
                        owner.binding.textView.text = String.format(
                            owner.getString(R.string.contacts_count_format),
                            data.data.total
                        )
                    }
                } else if (owner.page > data.data.totalPage) {
                    owner.loading = false
                    owner.loadingMore = false
                    return
                }
                // The next request asks for the following page: a pageNum of 2 makes page 3.
                owner.page = data.data.pageNum + 1
                owner.contacts.addAll(data.data.list)

                // 更新 Adapter
                val adapterItems = owner.contactListAdapter.source as ArrayList<Any?>
                adapterItems.clear()
                adapterItems.addAll(owner.contacts)
                owner.contactListAdapter.notifyDataSetChanged()

                if (backgroundSync) {
                    owner.refreshJob?.cancel(null)
                    owner.refreshJob = null
                    // Cancelling first keeps only one polling loop. The loop calls requestContacts
                    // every 5 seconds on the main thread until it is cancelled or the fragment's
                    // lifecycle scope ends.
                    owner.refreshJob = owner.lifecycleScope.launch(Dispatchers.Main) {
                        while (true) {
                            delay(5 * 1000L)
                            owner.requestContacts()
                        }
                    }
                }

            } else if (data.code == 401) {
                owner.showToast(owner.getString(R.string.error_message_user_frozen))
                owner.listener?.onUserFrozen()
            } else if (data.code == 10008) {
                owner.showToast(owner.getString(data.strRes))
                owner.listener?.onUserFrozen()
            } else {
                owner.showToast(owner.getString(data.strRes))
            }
        }
        // loadingMore is reset only in the past-last-page branch above.
        owner.loading = false
    }
}

/*
 * Fetches one page of game schedules on the IO dispatcher, then, once the fragment is confirmed
 * still attached, updates it on the calling context. The response is parsed into
 * ModelLiveSchedules and stored on the fragment. On code 200 the page's items are merged into the
 * fragment's gameList, the adapter is refreshed, and the header or sort bar is shown depending on
 * whether the list is empty. The paging bar is hidden and isLoading is cleared only on paths that
 * get past the attachment check.
 */
package app.live

import android.util.Log
import android.view.View
import app.util2.AppUtils
import com.py.hichat.models.ModelLiveSchedules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 경기 일정 목록을 I/O 디스패처에서 받아와 목록과 화면에 반영합니다.
 */
class LiveSchedulesLoader(
    private val fragment: LiveGameListFragment,
    private val activity: StreamSettingsView
) {

    suspend fun execute() {
        val json = withContext(Dispatchers.IO) { fragment.fetchSchedules(activity, fragment) }
        // The fragment may have been detached while the request ran, so nothing touches its
        // binding or resources after that.
        if (!fragment.isAdded) return

        fragment.binding.pagingBar.visibility = View.GONE
        if (json.isNotEmpty()) {
            // The cast allows null, so an unparsed response skips straight to clearing isLoading
            // with no toast.
            val model = AppUtils.parseJson(ModelLiveSchedules::class.java, json) as ModelLiveSchedules?
            fragment.schedules = model

            // Reading back into a local val lets the null check smart-cast it.
            val schedules = fragment.schedules
            if (schedules != null) {
                when (schedules.code) {
                    200 -> {
                        Log.e("model", "" + schedules.data.list.size)
                        // Page 1 replaces the list, and later pages append: 20 items on page 1 and
                        // 20 on page 2 give 40.
                        if (schedules.data.pageNum == 1) {
                            fragment.gameList.clear()
                        }
                        Log.e("it.data.pageNum", "" + schedules.data.pageNum)
                        // If the server returns pageNum 3, the next request asks for page 4.
                        fragment.currentPage = schedules.data.pageNum + 1
                        Log.e("mPageNum", "" + fragment.currentPage)
                        fragment.gameList.addAll(schedules.data.list)

                        fragment.gameAdapter.notifyDataSetChanged()

                        val mList = fragment.gameList
                        Log.e("mList.size", "" + mList.size)
                        // This checks the accumulated list, not the current page, so an empty
                        // later page keeps the sort bar visible.
                        if (mList.isEmpty()) {
                            fragment.binding.headerText.visibility = View.VISIBLE
                            fragment.binding.sortLayout.visibility = View.GONE
                        } else {
                            fragment.binding.headerText.visibility = View.GONE
                            fragment.binding.sortLayout.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        // For any non-200 code, the model supplies a string resource that becomes
                        // the toast.
                        val msg = fragment.getString(schedules.strRes)
                        fragment.showToast(msg)
                    }
                }
            }
        }
        fragment.isLoading = false
    }
}

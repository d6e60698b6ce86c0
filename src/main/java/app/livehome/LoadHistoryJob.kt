/*
 * Loads one page of a streamer's recorded broadcasts into StreamerViewModel. The request runs on
 * the IO dispatcher, and the answer is parsed and written to historyList, while historyPage and
 * historyTotalPage track the paging across calls.
 */
package app.livehome

import android.app.Application
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LiveStreamHistoryList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This sets LiveData.value after the IO block returns, so it must be called from the main thread.
 */
suspend fun loadHistory(viewModel: StreamerViewModel) {
    val streamRequest = withContext(Dispatchers.IO) {
        fetchRecordVideos(viewModel)
    }
    if (streamRequest.isNotEmpty()) {
        val parsedData = AppUtils.parseJson(ResponseBean::class.java, streamRequest)
        if (parsedData.code == 200) {
            val jsonContent = AppUtils.parseJson(LiveStreamHistoryList::class.java, Gson().toJson(parsedData.data))
            // Page 1 replaces the list and later pages append to it. If historyList is still null,
            // the append yields null.
            if (jsonContent.pageNum == 1) {
                viewModel.historyList.value = jsonContent.list
            } else {
                val result = viewModel.historyList.value?.plus(jsonContent.list)
                viewModel.historyList.value = result
            }
            viewModel.historyTotalPage = jsonContent.totalPage
            // The page only advances while it is within historyTotalPage. For example, page 3 of 3
            // moves to 4 and then stays there.
            if (viewModel.historyPage <= viewModel.historyTotalPage) {
                viewModel.historyPage++
            }
        }
        else{
            val context = viewModel.getApplication<Application>()
            ChatMessageHelper.showErrorToast(parsedData.code, context)
        }
    }
}

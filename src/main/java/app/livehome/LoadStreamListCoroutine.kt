/*
 * Loads stream list pages into liveStreams while holding the view model's pageLock. Page 1
 * replaces the list and later pages are appended. pageNum advances while it is at most totalPage.
 * When pages remain, a new coroutine in viewModelScope loads the next one. That coroutine waits
 * for this call to release the lock, so pages load one after another.
 */
package app.livehome

import androidx.lifecycle.viewModelScope
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LiveStreamList
import com.google.gson.Gson
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.chatmessage.ChatMessageHelper
import java.util.ArrayList

suspend fun loadStreamListCoroutine(viewModel: LiveStreamListViewModel, isRefresh: Boolean): Unit = viewModel.pageLock.withLock {
    val responseJson = withContext(Dispatchers.IO) {
        viewModel.fetchStreamListJson()
    }

    if (responseJson.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, responseJson)
        when (responseBean.code) {
            200 -> {
                // data is parsed untyped, so it is turned back into JSON with Gson and parsed
                // again as a LiveStreamList.
                val modelGetAllLive = AppUtils.parseJson(LiveStreamList::class.java, Gson().toJson(responseBean.data))
                modelGetAllLive.let {
                    if (it.pageNum == 1) {
                        withContext(Dispatchers.Main) {
                            viewModel.liveStreams.value = it.list
                        }
                        if (!isRefresh) {
                            viewModel.emptyState.postValue(true)
                        }
                    } else {
                        // With no current value this page's items become the list.
                        withContext(Dispatchers.Main) {
                            viewModel.liveStreams.value =
                                viewModel.liveStreams.value?.plus(it.list) ?: it.list
                        }
                    }

                    viewModel.totalPage = it.totalPage
                    // For example, with totalPage 3 and pageNum 3, pageNum becomes 4 and the check
                    // below launches no further page.
                    if (viewModel.pageNum <= viewModel.totalPage) {
                        viewModel.pageNum++
                    }
                    // Load the next page while there is one left
                    if (viewModel.totalPage >= 1 && viewModel.pageNum <= viewModel.totalPage) {
                        viewModel.viewModelScope.launch {
                            loadStreamListCoroutine(viewModel, false)
                        }
                    }
                }
            }
            else -> {
                ChatMessageHelper.showErrorToast(responseBean.code, viewModel.getApplication())
            }
        }
    }
}

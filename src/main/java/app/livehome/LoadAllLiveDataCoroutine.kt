package app.livehome

import com.py.hichat.models.LiveBannerList
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.LiveStreamHomeData
import com.py.hichat.models.LiveStreamItem
import com.py.hichat.models.LiveStreamerDetail
import com.py.hichat.models.LiveStreamerList
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.chatmessage.ChatMessageHelper

/**
 * Runs three fetches concurrently on IO and always publishes one combined LiveStreamHomeData. Each
 * list stays empty if its fetch, parse or status code fails.
 */
suspend fun CoroutineScope.loadAllLiveData(viewModel: LiveStreamListViewModel) {
    var list1: List<LiveStreamItem> = emptyList()
    var list2: List<LiveStreamItem> = emptyList()
    var liveStreamingList1: List<LiveStreamBanner> = emptyList()
    var liveStreamingList2: List<LiveStreamerDetail> = emptyList()

    try {
        // Start the coroutines in parallel using async
        val streamListDeferred = async(Dispatchers.IO) {
            reloadHomeCoroutine(viewModel)
        }
        val bannerListsDeferred = async(Dispatchers.IO) {
            viewModel.fetchHomeBannersJson()
        }
        val streamListDeferred2 = async(Dispatchers.IO) {
            viewModel.fetchStreamHostListJson()
        }

        // Wait for all three coroutines to complete
        val streamList = streamListDeferred.await()
        val bannerListsJson = bannerListsDeferred.await()
        val streamListJson2 = streamListDeferred2.await()

        // An empty stream list leaves liveStreams untouched, and list1 and list2 stay empty.
        if (streamList.isNotEmpty()) {
            viewModel.liveStreams.value = streamList
            val typeOneList: MutableList<LiveStreamItem> = mutableListOf()
            val otherList: MutableList<LiveStreamItem> = mutableListOf()
            for (live in streamList) {
                // Only liveListType 1 goes to list1. Every other value, including unknown ones,
                // goes to list2.
                if (live.liveListType == 1) {
                    typeOneList.add(live)
                } else {
                    otherList.add(live)
                }
            }
            list1 = typeOneList
            list2 = otherList
        }

        // Parse and post banner list response
        if (bannerListsJson.isNotEmpty()) {
            // A banner parse error is contained here, so the streamer list is still parsed.
            runCatching {
                val bannerListResponse = Gson().fromJson(bannerListsJson, LiveBannerList::class.java)
                if (bannerListResponse.code == 200) {
                    liveStreamingList1 = bannerListResponse.data
                    viewModel.liveBannerState.postValue(liveStreamingList1)
                } else {
                    // A non-200 code shows a toast and leaves the banner list empty.
                    ChatMessageHelper.showErrorToast(bannerListResponse.code, viewModel.getApplication())
                }
            }
        }

        // Parse and post streamer list response
        if (streamListJson2.isNotEmpty()) {
            // This parse is not wrapped, so an error jumps to catch. Banners already assigned are
            // still published.
            val streamListResponse = Gson().fromJson(streamListJson2, LiveStreamerList::class.java)
            if (streamListResponse.code == 200) {
                liveStreamingList2 = streamListResponse.data.filterNotNull()
            } else {
                ChatMessageHelper.showErrorToast(streamListResponse.code, viewModel.getApplication())
            }
        }

    } catch (e: Exception) {
        // Errors are swallowed; whatever was loaded is still published in finally
    } finally {
        // Finally block to assign to LiveData
        viewModel.refreshState.value = LiveStreamHomeData(list1, list2, liveStreamingList1,
            liveStreamingList2)
    }

}

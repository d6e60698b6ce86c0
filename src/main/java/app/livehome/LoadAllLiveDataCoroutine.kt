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
    var typeOneStreams: List<LiveStreamItem> = emptyList()
    var otherStreams: List<LiveStreamItem> = emptyList()
    var banners: List<LiveStreamBanner> = emptyList()
    var streamers: List<LiveStreamerDetail> = emptyList()

    try {
        // Start the coroutines in parallel using async
        val streamListDeferred = async(Dispatchers.IO) {
            reloadHomeCoroutine(viewModel)
        }
        val bannerListsDeferred = async(Dispatchers.IO) {
            viewModel.fetchHomeBannersJson()
        }
        val streamerListDeferred = async(Dispatchers.IO) {
            viewModel.fetchStreamHostListJson()
        }

        // Wait for all three coroutines to complete
        val streamList = streamListDeferred.await()
        val bannerListsJson = bannerListsDeferred.await()
        val streamerListJson = streamerListDeferred.await()

        // An empty stream list leaves liveStreams untouched, and typeOneStreams and otherStreams
        // stay empty.
        if (streamList.isNotEmpty()) {
            viewModel.liveStreams.value = streamList
            val typeOneList: MutableList<LiveStreamItem> = mutableListOf()
            val otherList: MutableList<LiveStreamItem> = mutableListOf()
            for (live in streamList) {
                // Only liveListType 1 goes to typeOneStreams. Every other value, including unknown
                // ones, goes to otherStreams.
                if (live.liveListType == 1) {
                    typeOneList.add(live)
                } else {
                    otherList.add(live)
                }
            }
            typeOneStreams = typeOneList
            otherStreams = otherList
        }

        // Parse and post banner list response
        if (bannerListsJson.isNotEmpty()) {
            // A banner parse error is contained here, so the streamer list is still parsed.
            runCatching {
                val bannerListResponse = Gson().fromJson(bannerListsJson, LiveBannerList::class.java)
                if (bannerListResponse.code == 200) {
                    banners = bannerListResponse.data
                    viewModel.liveBannerState.postValue(banners)
                } else {
                    // A non-200 code shows a toast and leaves the banner list empty.
                    ChatMessageHelper.showErrorToast(bannerListResponse.code, viewModel.getApplication())
                }
            }
        }

        // Parse and post streamer list response
        if (streamerListJson.isNotEmpty()) {
            // This parse is not wrapped, so an error jumps to catch. Banners already assigned are
            // still published.
            val streamListResponse = Gson().fromJson(streamerListJson, LiveStreamerList::class.java)
            if (streamListResponse.code == 200) {
                streamers = streamListResponse.data.filterNotNull()
            } else {
                ChatMessageHelper.showErrorToast(streamListResponse.code, viewModel.getApplication())
            }
        }

    } catch (e: Exception) {
        // Errors are swallowed; whatever was loaded is still published in finally
    } finally {
        // Finally block to assign to LiveData
        viewModel.refreshState.value = LiveStreamHomeData(typeOneStreams, otherStreams, banners,
            streamers)
    }

}

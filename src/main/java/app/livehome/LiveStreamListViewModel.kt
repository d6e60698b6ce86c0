package app.livehome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.chatmessage.ChatMessageHelper
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.BannerListData
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.LiveStreamHomeData
import com.py.hichat.models.LiveStreamItem
import com.py.hichat.models.LiveStreamList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class LiveStreamListViewModel(application: Application) : AndroidViewModel(application) {

    val liveStreams = MutableLiveData<List<Any?>>()
    val loadState = MutableLiveData<List<LiveStreamBanner>>()
    val errorState = MutableLiveData<Boolean>()
    val followState = MutableLiveData<LiveStreamBanner?>()
    val streamerState = MutableLiveData<BannerListData?>()
    val emptyState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<LiveStreamHomeData>()
    var pageNum = 1
    var totalPage = 1
    var isLoading = false
    // Held by each page pass (the tab switch's loadStreamListCoroutine, the home's reloadHomeCoroutine), which read and move pageNum.
    val pageLock = Mutex()

    // The names the home loaders use: the new-member ad (observer 3) and the live banners (observer 4).
    val bannerState get() = streamerState
    val liveBannerState get() = loadState

    /** The new-member ad's raw answer ("" when the request fails). */
    fun fetchBannerListJson(): String = FetchBannerCoroutine(2, null).invokeSuspend(Unit) as String

    /** The full-screen ad banners' raw answer (banner type 1000). */
    fun fetchLiveBannersJson(): String = FetchAdBannersCoroutine(2, null).invokeSuspend(Unit) as String

    /** The home banners' raw answer (banner type 1001). */
    fun fetchHomeBannersJson(): String = FetchHomeBannersCoroutine(2, null).invokeSuspend(Unit) as String

    /** The streamers' raw answer ("" when the request fails). */
    fun fetchStreamHostListJson(): String = FetchStreamHostListCoroutine(2, null).invokeSuspend(Unit) as String

    /** The live list's raw answer for page pageNum ("" when the request fails). */
    fun fetchStreamListJson(): String = AppGlobals.apiClient.getB2bLiveList(pageNum)

    // Loads the remaining pages one after another; returns the items of the pages loaded by this call
    suspend fun loadStreams(): List<LiveStreamItem?> {
        // Stops only once pageNum has passed a positive totalPage, e.g. totalPage 3 and pageNum 4;
        // with totalPage 0 or below this never returns early.
        if (totalPage in 1..<pageNum) {
            return emptyList()
        }
        var result: List<LiveStreamItem?> = emptyList()
        try {
            val streamRequest = AppGlobals.apiClient.getB2bLiveList(pageNum)
            // An empty response, including one left empty by a failed request, ends the chain and
            // returns an empty list.
            if (streamRequest.isNotEmpty()) {
                val parsedData = Gson().fromJson(streamRequest, ResponseBean::class.java)
                if (parsedData.code == 200) {
                    // data is turned back into JSON so Gson can read it as LiveStreamList.
                    val jsonContent = Gson().fromJson(Gson().toJson(parsedData.data), LiveStreamList::class.java)
                    val streamItems = ArrayList<Any?>()
                    result = if (jsonContent.pageNum == 1) {
                        emptyState.postValue(true)
                        jsonContent.list
                    } else {
                        (emptyList<LiveStreamItem?>() + jsonContent.list).toList()
                    }
                    totalPage = jsonContent.totalPage
                    if (pageNum <= totalPage) {
                        pageNum++
                        // Fetches the next page and appends its items to this call's page.
                        result = result + loadStreams()
                    }
                }
                else{
                    // Switches to Main for the toast, since this may be running on another
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        ChatMessageHelper.showErrorToast(parsedData.code, getApplication<Application>())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}

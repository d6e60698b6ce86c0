/*
 * Fetches live banners on the IO dispatcher and posts the first banner of a 200 reply to
 * followState. Other codes show an error toast, and runCatching drops parse errors.
 */
package app.livehome

import com.py.hichat.models.LiveBannerList
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chatmessage.ChatMessageHelper

suspend fun loadLiveBannersCoroutine(viewModel: LiveStreamListViewModel) {
    val responseJson = withContext(Dispatchers.IO) {
        viewModel.fetchLiveBannersJson()
    }

    if (responseJson.isNotEmpty()) {
        runCatching {
            val liveBannerList = Gson().fromJson(responseJson, LiveBannerList::class.java)
            when (liveBannerList.code) {
                200 -> {
                    val bannerList = liveBannerList.data
                    // Guards first(), which throws on an empty list. An empty data list leaves
                    // followState unchanged.
                    if (bannerList.isNotEmpty()) {
                        viewModel.followState.postValue(bannerList.first())
                    }
                }
                else -> {
                    ChatMessageHelper.showErrorToast(liveBannerList.code, viewModel.getApplication())
                }
            }
        }
    }
}

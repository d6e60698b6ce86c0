/*
 * Fetches the banner list JSON on the IO dispatcher. On a 200 code it posts the first banner to
 * bannerState, and any other code shows an error toast. An empty reply or a parse failure is
 * dropped.
 */
package app.livehome

import com.py.hichat.models.ModelGetBannerList
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chatmessage.ChatMessageHelper

suspend fun loadBannerListCoroutine(viewModel: LiveStreamListViewModel) {
    val responseJson = withContext(Dispatchers.IO) {
        viewModel.fetchBannerListJson()
    }

    if (responseJson.isNotEmpty()) {
        runCatching {
            val modelGetBannerList = Gson().fromJson(responseJson, ModelGetBannerList::class.java)
            when (modelGetBannerList.code) {
                200 -> {
                    val bannerList = modelGetBannerList.data
                    // first() throws on an empty list. A first banner with an empty stuffList is
                    // not posted, so bannerState keeps its old value.
                    if (bannerList.isNotEmpty() && bannerList.first().stuffList.isNotEmpty()) {
                        viewModel.bannerState.postValue(bannerList.first())
                    }
                }
                else -> ChatMessageHelper.showErrorToast(modelGetBannerList.code, viewModel.getApplication())
            }
        }
    }
}

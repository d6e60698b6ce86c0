/*
 * Follows or unfollows the streamer with StreamerViewModel.streamerId. On success it updates the
 * cached details in place, so the follow flag and follower count match the server without
 * reloading them.
 */
package app.livehome

import android.app.Application
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LiveStreamerDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun updateFollowState(viewModel: StreamerViewModel, isFollowed: Boolean) {
    var response = withContext(Dispatchers.IO) {
        var result = ""
        // true sends POST and false sends DELETE to the same path, each with a JSON body holding
        // targetId. A thrown exception leaves result empty, so the answer is ignored.
        if (isFollowed) {
            val targetId = viewModel.streamerId
            try {
                val jsonParam = JSONObject()
                jsonParam.put("targetId", targetId)
                result = AppGlobals.apiClient.sendRequest("/b2b/follow", "POST", jsonParam.toString(), "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val targetId = viewModel.streamerId
            try {
                val jsonParam = JSONObject()
                jsonParam.put("targetId", targetId)
                result = AppGlobals.apiClient.sendRequest("/b2b/follow", "DELETE", jsonParam.toString(), "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result
    }
    if (response.isNotEmpty()) {
        val parsedData = AppUtils.parseJson(ResponseBean::class.java, response)
        if (parsedData.code == 200) {
            // The current detail object is changed in place and then set again. Setting the same
            // instance still notifies observers, and this has to happen on the main thread.
            val streamerDetail = viewModel.streamerDetail.value
            var result: LiveStreamerDetail? = null
            if (streamerDetail != null) {
                streamerDetail.streamHostInfo.isFollowed = isFollowed
                // The count moves by one from its cached value without checking the earlier
                // isFollowed. For example, 41 becomes 42 on follow and 40 on unfollow.
                streamerDetail.streamHostInfo.followerCount = if (isFollowed) {
                    streamerDetail.streamHostInfo.followerCount + 1
                } else {
                    streamerDetail.streamHostInfo.followerCount - 1
                }
                result = streamerDetail
            }
            // If no details were loaded yet, streamerDetail is set to null again.
            viewModel.streamerDetail.value = result
        }
        else{
            val context = viewModel.getApplication<Application>()
            ChatMessageHelper.showErrorToast(parsedData.code, context)
        }
    }
}

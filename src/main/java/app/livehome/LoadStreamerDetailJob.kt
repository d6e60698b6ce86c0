/*
 * Fetches a streamer's details on the IO dispatcher and publishes the parsed LiveStreamerDetail to
 * streamerDetail. An empty answer leaves the LiveData untouched.
 */
package app.livehome

import android.app.Application
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LiveStreamerDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStreamerDetail(viewModel: StreamerViewModel) {
    val streamerRequest = withContext(Dispatchers.IO) {
        fetchInfluencer(viewModel)
    }
    if (streamerRequest.isNotEmpty()) {
        val parsedData = AppUtils.parseJson(ResponseBean::class.java, streamerRequest)
        if (parsedData.code == 200) {
            // The untyped data field is turned back into JSON so Gson can parse it as
            // LiveStreamerDetail. The set must run on the main thread.
            val jsonContent = Gson().toJson(parsedData.data)
            viewModel.streamerDetail.value = Gson().fromJson(jsonContent, LiveStreamerDetail::class.java)
        }
        else{
            // Code 10006 sets followed to true instead of showing a toast. Any other non-200 code
            // goes to ChatMessageHelper.showErrorToast.
            if(parsedData.code == 10006){
                viewModel.followed.value = true
            }
            else{
                val context = viewModel.getApplication<Application>()
                ChatMessageHelper.showErrorToast(parsedData.code, context)
            }
        }
    }
}

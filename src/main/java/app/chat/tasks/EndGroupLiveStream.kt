/*
 * Ends the group's live stream with GroupLiveEndRequest on the IO dispatcher, then updates the
 * page by response code. On 200 it stops polling, pauses the player and hides the reply bar and
 * record button. On 401 it closes the page, and any other code shows that code's message.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityGroupChatPage.endGroupLiveStream() {
    val result = withContext(Dispatchers.IO, GroupLiveEndRequest(this@endGroupLiveStream, null) as suspend CoroutineScope.() -> String)

    // The activity may have closed during the IO call. Stop before touching views.
    if (isFinishing) return
    // Runs for every outcome once the page is known to be still open.
    dismissLoading()

    if (result.isNotEmpty()) {
        val base: ResponseBean = AppUtils.parseJson(ResponseBean::class.java, result)
        if (base.code == 200) {
            cancelPollJob()
            mExoPlayer.pause()
            binding.replyBar.visibility = View.GONE
            binding.recordButton.visibility = View.GONE
        } else if (base.code == 401) {
            finish()
        } else {
            showToast(getString(base.strRes))
        }
    } else {
        // An empty response gets a generic system error.
        showToast(getString(R.string.err_system))
    }
}

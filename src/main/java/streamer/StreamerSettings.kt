package streamer

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.settings.streamer.ActivityStreamerSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Path of the member's "my streamer" code: GET reads it, POST {streamerCode} saves it. */
const val STREAMER_SETTING_PATH = "/member/streamer"

private fun request(method: String, body: String): String =
    try {
        ApiService.sendRequest(STREAMER_SETTING_PATH, method, body, "")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

/** Puts the saved streamer code into the input; a failed request shows its message and leaves the input as it is. */
suspend fun loadStreamerSettings(activity: ActivityStreamerSetting) {
    activity.showLoading()
    val response = withContext(Dispatchers.IO) { request("GET", "") }
    activity.dismissLoading()
    if (response.isEmpty()) {
        activity.showMessageDialog(activity.getString(R.string.err_system))
        return
    }
    val bean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
    if (bean.code == 200) activity.binding.inputEdit.setText(bean.data?.toString().orEmpty())
    else activity.showToast(activity.getString(bean.strRes))
}

/** Saves the typed code; on success the screen closes, otherwise it shows the server's message. */
suspend fun saveStreamerSettings(activity: ActivityStreamerSetting, code: String) {
    activity.showLoading()
    val body = JSONObject().put("streamerCode", code).toString()
    val response = withContext(Dispatchers.IO) { request("POST", body) }
    activity.dismissLoading()
    if (response.isEmpty()) {
        activity.showMessageDialog(activity.getString(R.string.err_system))
        return
    }
    val bean = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
    activity.showToast(activity.getString(bean.strRes))
    if (bean.code == 200) activity.finish()
}

/** The streamer screen's clicks: 0 the title bar's back icon, 1 the confirm button. */
class StreamerClickListener(private val activity: ActivityStreamerSetting, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.lifecycleScope.launch {
                saveStreamerSettings(activity, activity.binding.inputEdit.text.toString().trim())
            }
        }
    }
}

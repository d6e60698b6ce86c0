/*
 * Handles taps on the notify screen's buttons: going back, saving, or opening the mute screen. The
 * save path reads eight switch states into a JSON object on the main thread and sends it to the
 * profile update endpoint on the IO dispatcher. Back on the main thread, it hides the loading
 * indicator and shows the message from the parsed response. A request that throws yields an empty
 * string, which skips the toast.
 */
package app.notify.settings

import android.view.View
import com.py.hichat.base.ResponseBean
import com.py.hichat.settings.mute.ActivityMute
import com.py.hichat.settings.notify.ActivityNotify
import app.util2.AppUtils
import app.util5.ApiService
import app.util5.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * action picks what a tap does. 0 goes back, 1 saves the switch states to the server, and any other
 * value opens the mute screen.
 */
class NotifyClickListener(
    private val activity: ActivityNotify,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.showLoading()
                // Switch states are captured at tap time, before the coroutine starts, so toggles
                // made during the request are not sent.
                val s_settings = JSONObject().apply {
                    put("hint", activity.mBinding.switchD.isChecked)
                    put("privateMessage", activity.mBinding.switchG.isChecked)
                    put("groupInvite", activity.mBinding.switchE.isChecked)
                    put("ring", activity.mBinding.switchH.isChecked)
                    put("vibrate", activity.mBinding.switchI.isChecked)
                    put("sound", activity.mBinding.switchA.isChecked)
                    put("privateSound", activity.mBinding.switchB.isChecked)
                    put("groupSound", activity.mBinding.switchF.isChecked)
                }

                MainScope().launch {
                    val response = withContext(Dispatchers.IO) {
                        try {
                            // The body nests the eight flags, e.g.
                            // {"setting":{"hint":true,"privateMessage":false,...}}.
                            val param = JSONObject().put("setting", s_settings)

                            ApiService.sendRequest(
                                    "/member/profile/update/my",
                                    "PUT",
                                    param.toString(),
                                    ""
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    }

                    // If the activity is finishing when the reply arrives, nothing more runs: no
                    // dismissLoading and no toast.
                    if (activity.isFinishing) {
                        return@launch
                    }

                    activity.dismissLoading()

                    // strRes is passed to getString, so it is used as a string resource id; the
                    // text shown depends on that id.
                    if (response.isNotEmpty()) {
                        activity.showToast(
                                activity.getString(
                                        (AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean).strRes))
                    }
                }
            }
            else -> {
                ChatUtils.startActivityWithExtras(activity, ActivityMute::class.java, null)
            }
        }
    }
}

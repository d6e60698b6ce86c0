/*
 * Refreshes the login token on the IO dispatcher and stores the new token and tokenHead. An empty
 * response or a code other than 200 calls the same-package AppUtils.launchTask with the activity.
 * On success, if both the push token and the new token are non-blank, device info is sent again in
 * a separate coroutine. If that response code is 10016, launchTask is called as well.
 */
package app.util5

import android.app.Activity
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.RefreshToken
import com.py.hichat.util.UtilSavedSettings
import app.util2.AppUtils as JsonUtils
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenRefresher(private val activityRef: AppCompatActivity) {
    suspend fun execute() {
        val raw = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST") (RefreshTokenTask(2, null) as suspend CoroutineScope.() -> String)(this)
        }
        if (raw.isNotEmpty()) {
            val resp = JsonUtils.parseJson(ResponseBean::class.java, raw)
            if (resp.code == 200) {
                // resp.data is serialized back to JSON with Gson and then parsed, which turns the
                // untyped data field into a RefreshToken.
                val refreshed = JsonUtils.parseJson(
                    RefreshToken::class.java,
                    Gson().toJson(resp.data)
                )
                LoginInfoData.token = refreshed.token
                LoginInfoData.tokenHead = refreshed.tokenHead
                if (!UtilSavedSettings.pushToken2.isBlank()
                    && !LoginInfoData.token.isBlank()) {
                    // A new MainScope isn't tied to the activity's lifecycle, and execute returns
                    // without waiting for this coroutine.
                    MainScope().launch {
                        val regRaw = try {
                            withContext(Dispatchers.IO) {
                                @Suppress("UNCHECKED_CAST") (SendDeviceInfoTask(2, null) as suspend CoroutineScope.() -> String)(this)
                            }
                        } catch (e: Exception) {
                            ""
                        }
                        if (regRaw.isNotEmpty()) {
                            val regResp = JsonUtils.parseJson(ResponseBean::class.java, regRaw)
                            if (regResp.code == 10016) {
                                AppUtils.launchTask(activityRef)
                            }
                        }
                    }
                }
            } else {
                AppUtils.launchTask(activityRef)
            }
        } else {
            AppUtils.launchTask(activityRef)
        }
    }
}

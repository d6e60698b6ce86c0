/*
 * Sends a login_page tracking event through the API client on the IO dispatcher, then parses a
 * non-empty reply as a ResponseBean and checks its code.
 */
package app.session

import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.util.Log
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData

/**
 * Only success is logged; empty responses and non-200 codes are silently ignored.
 */
suspend fun loginPageTracker() {
    val response = withContext(Dispatchers.IO) {
        // Both event arguments are login_page, and member id and type come from shared login and
        // profile data.
        AppGlobals.apiClient.trackEvent("login_page", "login_page", LoginInfoData.memberId, ProfileMyData.memberType)
    }
    if (response.isNotEmpty()) {
        val result = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
        val code = result.code

        if (code == 200) {
            Log.e("track event", "eventId: login_page")
        }
    }
}

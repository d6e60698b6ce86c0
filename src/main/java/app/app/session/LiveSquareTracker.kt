package app.session

import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.AppUtils

/**
 * Only success is logged; empty responses and non-200 codes are silently ignored.
 */
suspend fun liveSquareTracker() {
    val response = withContext(Dispatchers.IO) {
        liveSquareTrackRequest()
    }
    if (response.isNotEmpty()) {
        val result = AppUtils.parseJson(ResponseBean::class.java, response)
        val code = result.code

        if (code == 200) {
            Debug.eLog("track event", "eventId: live_square")
        }
    }
}

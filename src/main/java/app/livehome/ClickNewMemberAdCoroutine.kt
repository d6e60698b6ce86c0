/*
 * Reports a banner click on the IO dispatcher and parses a non-empty reply as a ResponseBean. A
 * 200 code needs nothing more, and any other code or parse failure is dropped by runCatching.
 */
package app.livehome

import com.py.hichat.base.ResponseBean
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clickNewMemberAdCoroutine(bannerId: String, source: Int) {
    val responseJson = withContext(Dispatchers.IO) {
        reportBannerClickCoroutine(bannerId, source)
    }

    if (responseJson.isNotEmpty()) {
        runCatching {
            val responseBean = Gson().fromJson(responseJson, ResponseBean::class.java)
            when (responseBean.code) {
                200 -> {
                    // Success needs no further handling
                }
            }
        }
    }
}

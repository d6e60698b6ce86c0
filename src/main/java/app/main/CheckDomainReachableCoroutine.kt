/*
 * Tests one candidate domain on the IO dispatcher and, if that domain answers while the splash is
 * still unhandled, makes it the base API and moves on. Each call advances the activity's
 * domainIndex. Once the index reaches the size of the list, with no success and not in validation
 * mode, a server list is fetched and each entry is tested with validateApi set.
 */
package app.main

import android.util.Log
import app.util5.AppUtils
import com.py.hichat.SplashActivity
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SplashActivity.checkDomainReachableCoroutine(url: String, validateApi: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val isReachable = withContext(Dispatchers.IO, DomainCheckCoroutine(null, url, validateApi) as suspend CoroutineScope.() -> Boolean)

    if (!isFinishing) {
        // isSplashHandled lets the first reachable domain win, and later successes are ignored.
        if (isReachable && !isSplashHandled) {
            isSplashHandled = true
            val finalUrl = if (url.startsWith("http")) url else "https://$url"
            UtilSavedSettings.baseApi = finalUrl
            Log.v("BaseAPI", UtilSavedSettings.baseApi)
            navigateToNextActivity()
        }
    }

    // The index advances after every finished check, whether or not it succeeded.
    domainIndex++
    if (domainIndex >= AppUtils.shuffleUrls(UtilSavedSettings.urls).size &&
        !validateApi &&
        !isSplashHandled
    ) {
        // MainScope is not tied to the activity, so these fallback checks keep running after it
        // finishes.
        MainScope().launch {
            try {
                AppUtils.pool.fetchServerList().forEach { domain ->
                    testDomainConnection(domain.trim(), true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

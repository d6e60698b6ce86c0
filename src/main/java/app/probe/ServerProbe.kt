package app.probe

import android.util.Log
import app.util5.AppUtils
import app.util5.FetchHailiaoTask
import com.google.gson.Gson
import com.py.hichat.models.ModelDomainList
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Checks API domains: whether one answers, the server's own list of domains, and keeping the
 * saved domain set (UtilSavedSettings.urls) to the ones that answer.
 */
class ServerProbe(private val kind: Int) {

    /**
     * The domains that the server at baseApi names (GET /domain/getHailiao); empty when it
     * cannot be reached.
     */
    suspend fun fetchServerList(): List<String> {
        @Suppress("UNCHECKED_CAST")
        val response = withContext(Dispatchers.IO, FetchHailiaoTask(2, null) as suspend CoroutineScope.() -> String)
        if (response.isBlank()) return emptyList()
        return Gson().fromJson(response, ModelDomainList::class.java)?.data ?: emptyList()
    }

    /**
     * Keeps domain in the saved set when it answers and drops it when it does not. siteDomain
     * tells that the domain came from the server's list rather than from the saved set.
     */
    suspend fun probe(domain: String, siteDomain: Boolean) {
        val url = if (domain.startsWith("http")) domain else "https://$domain"
        val label = if (siteDomain) "Worker domain check (From backup site)" else "Worker domain check"
        if (withContext(Dispatchers.IO) { isServerReachable(url, label) }) {
            UtilSavedSettings.urls.add(domain)
        } else {
            UtilSavedSettings.urls.remove(domain)
        }
    }

    companion object {
        @JvmStatic
        val instance = ServerProbe(24)

        /**
         * A domain is reachable when a HEAD request to it answers 200 within 5 seconds. label only
         * names the check in the log.
         */
        @JvmStatic
        fun isServerReachable(url: String, label: String): Boolean {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val reachable = connection.responseCode == HttpURLConnection.HTTP_OK
                connection.disconnect()
                Log.i("ServerProbe", "$label: $url reachable=$reachable")
                return reachable
            } catch (e: Exception) {
                Log.i("ServerProbe", "$label: $url unreachable: ${e.message}")
            }
            return false
        }

        @JvmStatic
        fun shuffleUrls(urls: Iterable<String>): List<String> = AppUtils.shuffleUrls(urls)
    }
}

/*
 * Fetches a list of domains from `UtilAPI.getHailiaoDomain` and checks each one with an HTTP HEAD
 * request. Reachable domains are added to `UtilSavedSettings.urls` and unreachable ones are
 * removed. Fetching and probing run on the IO dispatcher, and results are applied on Main. Each
 * domain is checked in its own coroutine, so the checks run concurrently and may update the list
 * in any order.
 */
package com.py.hichat.util

import android.os.StrictMode
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.py.hichat.models.ModelDomainList
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UtilDomainSetter {

    companion object{

        const val mDomainSite = "https://learn.microsoft.com/en-us/answers/questions/1659691/some-questions-about-microsoft-azure-services"

        //从网页上获取域名
        fun getHailiaoDomainAPI(){
            // The network call runs on IO, and the coroutine then resumes on Main to parse the
            // result and start the checks.
            val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            mainScope.launch {
                val result = withContext(Dispatchers.IO) {
                    return@withContext UtilAPI.getHailiaoDomain()
                }
                Log.e("getHailiaoDomainAPI result", result)
                // For null or empty text Gson returns null, which the check below handles.
                val list = Gson().fromJson(result, ModelDomainList::class.java)
                if (list != null) {
                    val urllist = list.data
                    if (urllist != null) {
                        Log.e("getHailiaoDomainAPI result", urllist.size.toString())
                        for (i in urllist) {
                            Log.e("data", i)
                            // Each call launches its own check and returns at once, so this loop
                            // does not wait for any domain's result.
                            testDomainConnection(i)
                        }
                    }
                }
            }
        }

        private fun testDomainConnection(domain: String){
            val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            mainScope.launch {
                val isReachable = withContext(Dispatchers.IO) {
                    return@withContext if (domain.startsWith("https") || domain.startsWith("http")) {
                        isServerReachable(domain)
                    } else {
                        isServerReachable("http://$domain")
                    }
                }
                Log.e("isReachable domain", domain)
                Log.e("isReachable isReachable", isReachable.toString())
                // The raw list entry is stored, not the prefixed URL, so add and remove apply to
                // the same string the server sent.
                if (isReachable) {
                    UtilSavedSettings.urls.add(domain)
                } else {
                    UtilSavedSettings.urls.remove(domain)
                }
            }
        }

        private fun isServerReachable(url: String): Boolean {
            // 设置网络策略
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            // Replaces the current thread's StrictMode policy with one that permits all
            // operations, including network access.
            StrictMode.setThreadPolicy(policy)

            val conn: HttpURLConnection

            try {
                val urlServer = URL(url)
                conn = FirebasePerfUrlConnection.instrument(urlServer.openConnection()) as HttpURLConnection

                // HEAD asks only for the status line and headers, so no response body is
                // downloaded.
                conn.requestMethod = "HEAD"


                // 检查 HTTP 状态码是否为 200
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    // 服务器已连接
                    return true
                }
            } catch (e: Exception) {
                // 连接到服务器时发生异常
                e.printStackTrace()
            }

            // Reached for any status other than 200, including redirects such as 301, and after
            // any exception such as a malformed URL or an unreachable host.
            return false
        }
    }
}

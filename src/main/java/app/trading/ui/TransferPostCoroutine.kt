/*
 * Wraps a prepared string as the source field of a JSON body and POSTs it to the transfer
 * endpoint, returning the response text.
 */
package app.trading.ui

import app.util5.ApiService
import org.json.JSONObject

// 挂起函数，用于发送 POST 请求
suspend fun postTransfer(source: String): String {
    var res = ""

    try {
        // 构建请求体 JSON
        val json = JSONObject().apply { put("source", source) }
        val jsonObject = json.toString()
        res = ApiService.sendRequest("/hiwallet/user/transfer","POST", jsonObject,"")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // If any exception is thrown, it is printed and an empty string is returned.
    return res
}

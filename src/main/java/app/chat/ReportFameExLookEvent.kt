/*
 * Sends a POST with an empty JSON object to the FameEx look-event statistics endpoint, with source
 * type ONE_TAP, and logs the response under gotoFameExLookEvent. A failed request is printed and
 * logged as an empty result, and nothing is returned.
 */
package app.chat

import android.util.Log
import app.util5.ApiService
import org.json.JSONObject

/**
 * 上报 FameEx 查看事件
 */
class ReportFameExLookEvent {
    suspend operator fun invoke() {
        try {
            // 创建结果变量
            var result = ""

            // 安全执行网络请求
            try {
                result = ApiService.sendRequest(
                    "/fameEx/stats/look-event?sourceType=ONE_TAP",
                    "POST",
                    JSONObject().toString(),
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.d(
                "gotoFameExLookEvent",
                "设置页面立即前往FameEx小程序曝光埋点上报：$result"
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

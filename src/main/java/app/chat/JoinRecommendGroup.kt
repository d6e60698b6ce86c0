/*
 * Posts the group ids, serialized as a JSON array string, to the recommended-group join endpoint
 * and returns the raw response; any exception is printed and yields an empty string.
 */
package app.chat

import app.util5.ApiService
import org.json.JSONArray

class JoinRecommendGroup(
    private val idList: JSONArray,
) {

    suspend operator fun invoke(): String {

        // 创建结果变量
        var result = ""

        // 安全执行网络请求
        try {
            // 调用确认推荐群聊的API
            val recommendGroupId = idList.toString()
            result = ApiService.sendRequest(
                "/group/recommend/join",
                "POST",
                recommendGroupId,
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

}

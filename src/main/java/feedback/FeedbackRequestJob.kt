/*
 * Collects the typed message and the activity's report fields into a JSON object and sends it
 * synchronously, so it must run off the main thread.
 */
package feedback

import com.py.hichat.feedback.ActivityFeedbackAdd
import app.util5.ApiService
import org.json.JSONObject

// Posts the feedback form and returns the raw response, or an empty string on failure.
fun ActivityFeedbackAdd.buildFeedbackRequest(): String {
    var sendValue = ""
    val message = binding.contentInput.text.toString().trim()
    val sourceId = appId
    val selectType = selectedOption
    val reportedHistoryId = historyId
    val reportedMemberId = fromChatId
    val reportName = reportName
    try {
        val jsonParam = JSONObject()
        jsonParam.put("content", message)
        // sourceId is omitted entirely when appId is empty, rather than sent as an empty value.
        if (sourceId.isNotEmpty()) {
            jsonParam.put("sourceId", sourceId)
        }
        jsonParam.put("type", selectType)
        // The three report fields are sent together only when historyId is not blank; with a blank
        // historyId the body holds just content, type and possibly sourceId.
        if (!reportedHistoryId.isBlank()) {
            jsonParam.put("historyId", reportedHistoryId)
            jsonParam.put("reportedMemberId", reportedMemberId)
            jsonParam.put("reportedNickname", reportName)
        }
        val jsonString = jsonParam.toString()
        sendValue =
            ApiService.sendRequest("/feedback/add", "POST", jsonString, "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return sendValue
}

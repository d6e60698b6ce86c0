/*
 * Fetches one page of follow orders. It reads the time bounds from the shared Ref holders and the
 * optional type and status from the owner's filter, then builds a query string. It sends the query
 * as a GET through ApiService.sendRequest and returns the response text, or an empty string if
 * anything throws.
 */
package app.chat.tasks

import app.util5.ApiService
import java.util.Locale
import kotlin.jvm.internal.Ref

class FollowOrderRequestCoroutine(private val pageNum: Int, private val owner: ListFilterFragment, private val startTime: Ref.LongRef, private val endTime: Ref.LongRef) {
    suspend fun invokeSuspend(): String {
        var result = ""
        val exchangeName = "FameEx";
        val hashMap = "";
        val json = "";
        val httpMethod = "GET";
        val startTimeFilter = startTime.element
        val endTimeFilter = endTime.element
        val filter = owner.filter
        val followStatus = filter?.followStatus
        val followType = filter?.followType
        val intValue = pageNum
        try {
            var path = "pageSize=50&pageNum=$intValue"
            // A bound of 0 counts as unset and is left out. For example, page 2 with start 0 and
            // end 500 gives pageSize=50&pageNum=2&endTime=500.
            if (startTimeFilter != 0L) {
                path += "&startTime=$startTimeFilter"
            }
            if (endTimeFilter != 0L) {
                path += "&endTime=$endTimeFilter"
            }
            if (followType != null) {
                path += "&followType=$followType"
            }
            if (followStatus != null) {
                path += "&followStatus=$followStatus"
            }
            val content = String.format(Locale.ENGLISH, "/exchanges/%s/orders/follow?$path", exchangeName)
            result = ApiService.sendRequest(content, httpMethod, json, hashMap)
        }catch(e: Exception){
            e.printStackTrace()
        }
        return result
    }
}

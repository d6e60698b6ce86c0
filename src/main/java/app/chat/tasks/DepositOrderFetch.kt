/*
 * Builds the deposit-order query for one page and sends it as a GET, returning the raw body. An
 * empty string is returned if anything throws. Start time, end time and the fragment's sortOrder
 * (sent as coinSymbol) are added only when set.
 */
package app.chat.tasks

import app.util5.ApiService
import app.util5.AppGlobals
import java.util.Locale
import kotlin.jvm.internal.Ref

class DepositOrderFetch(
    private val pageNum: Int,
    private val fragment: PagedListFragment,
    private val startTime: Ref.LongRef,
    private val endTime: Ref.LongRef
) {
    suspend fun fetch(): String {
        var result = ""
        try {
            val apiClient = AppGlobals.apiClient
            val coinSymbol = fragment.sortOrder

            // A time of 0 or a blank symbol is left out, e.g. page 2 with only startTime gives
            // "pageSize=50&pageNum=2&startTime=<value>".
            var apiPath = "pageSize=50&pageNum=$pageNum"
            if (startTime.element != 0L) apiPath += "&startTime=${startTime.element}"
            if (endTime.element != 0L) apiPath += "&endTime=${endTime.element}"
            if (!coinSymbol.isBlank()) apiPath += "&coinSymbol=$coinSymbol"

            val path = String.format(
                Locale.ENGLISH,
                "/exchanges/%s/orders/deposit?$apiPath",
                "FameEx"
            )

            result = ApiService.sendRequest(path, "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}

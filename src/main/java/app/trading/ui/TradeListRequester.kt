/*
 * Sends one GET for a page of trade records, building the query from the request's five fields. It
 * returns the raw response body, or an empty string when any exception is thrown.
 */
package app.trading.ui

import app.util5.ApiService
import com.py.hichat.wallet.model.RequestTradeList

internal class TradeListRequester(private val request: RequestTradeList) {

    suspend fun fetch(): String {
        var result = ""
        try {
            val url = "?endTime=${request.endTime}" +
                    "&page=${request.page}" +
                    "&pageSize=${request.pageSize}" +
                    "&startTime=${request.startTime}" +
                    "&tradeType=${request.tradeType}"
            result = ApiService.sendRequest(
                "/hiwallet/user/getTradeList$url",
                "GET", "", ""
            )
        } catch (e: Exception) {
            // The error is only printed; the caller treats the blank result as a failed request.
            e.printStackTrace()
        }
        return result
    }
}

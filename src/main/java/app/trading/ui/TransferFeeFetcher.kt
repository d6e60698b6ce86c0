/*
 * Requests the transfer fee for an amount and a trade account with one GET, URL-encoding both as
 * UTF-8. It returns the response body, or an empty string on any exception.
 */
package app.trading.ui

import app.util5.ApiService
import java.net.URLEncoder

internal class TransferFeeFetcher(private val amount: String, private val tradeAccount: String) {

    suspend fun fetch(): String {
        var result = ""
        try {
            val url = "?amount=${URLEncoder.encode(amount, "UTF-8")}" +
                    "&tradeAccount=${URLEncoder.encode(tradeAccount, "UTF-8")}"
            result = ApiService.sendRequest("/hiwallet/user/getTransferFee${url}", "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}

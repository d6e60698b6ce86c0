/*
 * Requests the order symbols of one exchange with a GET and returns the response string, falling
 * back to an empty string when the request throws.
 */
package app.chat.tasks

import android.util.Log
import app.util5.ApiService
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class SymbolsFetcher : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        var response = ""
        try {
            val API_ORDERS_SYMBOLS = "/exchanges/%s/orders/symbols"
            // Locale.ENGLISH keeps the formatted path the same on every device locale.
            val url = String.format(Locale.ENGLISH, API_ORDERS_SYMBOLS, *arrayOf<Any>("FameEx"))
            Log.d("api log", "url = $url")
            response = ApiService.sendRequest(url, "GET", "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return response
    }

}

/*
 * Posts a rating off the main thread, then toasts the outcome on the caller's context: a success
 * message on code 200, the server's message for any other code, and a network error when the
 * response is empty.
 */
package app.util5

import android.content.Context
import android.widget.Toast
import app.R
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitRatingCoroutine(context: Context, rating: String, ticketId: String) {
    val response = withContext(Dispatchers.IO) {
        submitRatingRequest(rating, ticketId)
    }

    // Empty also covers a request that threw, because the request then returns its initial empty
    // response.
    if(response.isNotEmpty()) {
        val bean = AppUtils.parseJson(ResponseBean::class.java, response)
        if(bean.code == 200) {
            Toast.makeText(context, context.getString(R.string.rating_submited), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, bean.strRes, Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(context, context.getString(R.string.network_erro1), Toast.LENGTH_SHORT).show()
    }

}

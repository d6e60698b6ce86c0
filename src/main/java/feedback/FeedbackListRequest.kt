package feedback

import app.util5.ApiService

/** Path of the signed-in member's feedback list (each entry with its status and any reply). */
const val FEEDBACK_LIST_PATH = "/feedback/list"

/** Fetches the member's feedback list; an empty string when the request throws. Runs off the main thread. */
fun fetchFeedback(): String =
    try {
        ApiService.sendRequest(FEEDBACK_LIST_PATH, "GET", "", "")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

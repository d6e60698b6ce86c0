package app.picker

import android.util.Log
import com.py.hichat.websocket.response.LastChatHistory

/**
 * Helpers of SearchableListAdapter's lists: the sender of a recent chat's last message and the log of
 * what a search kept.
 */
object AdapterHelpers {

    /** The last message's sender id with prefix replaced, e.g. senderId(last, "u", "") gives "42" for "u42". */
    @JvmStatic
    fun senderId(last: LastChatHistory, prefix: String, replacement: String): String =
        last.chat.fromChatId.replace(prefix, replacement)

    /** Logs the rows a search kept under tag. */
    @JvmStatic
    fun logList(tag: String, list: List<*>) {
        Log.e(tag, list.toString())
    }
}

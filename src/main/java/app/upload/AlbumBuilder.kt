package app.upload

import app.call.PendingPicker
import com.google.gson.Gson

/**
 * Helper object handed to the places that build or convert stored items; [kind] says which one
 * made it. Kind 7 is the chat-message store's converter (ChatMsgDaoImpl): its [gson] writes a
 * row's HistoryItem as JSON text and reads it back.
 */
class AlbumBuilder(val kind: Int) : PendingPicker {
    /** Kind 4: the album picker a chat page keeps in fileUploader while it asks for access to the pictures. */
    var host: Any? = null

    constructor(kind: Int, host: Any?) : this(kind) {
        this.host = host
    }

    val gson = Gson()
}

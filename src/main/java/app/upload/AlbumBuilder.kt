package app.upload

import com.google.gson.Gson

/**
 * Helper object handed to the places that build or convert stored items; [kind] says which one
 * made it. Kind 7 is the chat-message store's converter (ChatMsgDaoImpl): its [gson] writes a
 * row's HistoryItem as JSON text and reads it back.
 */
class AlbumBuilder(val kind: Int) {
    val gson = Gson()
}

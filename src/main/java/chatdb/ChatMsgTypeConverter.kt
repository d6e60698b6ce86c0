package chatdb

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.websocket.response.HistoryItem

/**
 * The chat_msg_item converter: chatHistoryItem is kept as Gson JSON text. ChatMsgDaoImpl and
 * EntityInsertAdapter use its gson for both directions.
 */
class ChatMsgTypeConverter {
    val gson = Gson()

    @TypeConverter
    fun stringToItem(json: String): HistoryItem = gson.fromJson(json, object : TypeToken<HistoryItem>() {}.type)

    @TypeConverter
    fun itemToString(item: HistoryItem): String = gson.toJson(item)
}

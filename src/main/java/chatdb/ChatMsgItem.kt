/*
 * Room entity for chat_msg_item, keyed by historyId, storing the HistoryItem as a JSON column
 * through ChatMsgTypeConverter.
 */
package chatdb

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import chatdb.ChatMsgTypeConverter
import com.py.hichat.websocket.response.HistoryItem

@TypeConverters(ChatMsgTypeConverter::class)
@Entity(tableName = "chat_msg_item")
class ChatMsgItem(val chatHistoryItem: HistoryItem,
                  @PrimaryKey val historyId: String,
                  val toChatId: String,
                  val sendTime: Long)

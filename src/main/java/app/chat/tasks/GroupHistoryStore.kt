package app.chat.tasks

import chatdb.ChatMsgDao
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import com.py.hichat.websocket.response.HistoryItem

/**
 * The IO bodies of the group chat's history-item coroutines, under the names they call them by:
 * an item is kept in the local chat store under its send time, or taken out of it.
 */

/** Keeps the item in the store (OpenHistoryItemCoroutine); its sendTime must be a plain number. */
internal fun historyItemSendTimed(page: ActivityGroupChatPage, historyItem: HistoryItem) =
    ActivityGroupChatPage.saveHistoryItem(page, historyItem, historyItem.sendTime.toLong())

/** Keeps the item in the store before its row is drawn again (RefreshHistoryItemCoroutine). */
internal fun CheckFileExistsLambda(page: ActivityGroupChatPage, historyItem: HistoryItem) =
    historyItemSendTimed(page, historyItem)

/** Takes the item out of the store (RemoveHistoryItemCoroutine). */
internal fun groupHistoryLoadFirst(page: ActivityGroupChatPage, historyItem: HistoryItem) =
    page.mChatMsgDatabase.chatMsgDao.deleteById(historyItem.historyId)

/** The group page's UI step of the same number; 8 empties the list shown once the store was cleared. */
typealias ClearChatUiRunnable = GroupChatUiRunnable

fun ChatMsgDatabase.chatMsgDao(): ChatMsgDao = chatMsgDao

/** Removes every stored message of one chat ("g" or "u" and its id). */
fun ChatMsgDao.clearChat(toChatId: String) = deleteByToChatId(toChatId)

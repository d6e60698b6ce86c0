/*
 * Finds the sent message at the holder's binding position and reports whether the file named by
 * its decrypted, host-rewritten text exists.
 */
package com.py.hichat.chat.adapters

import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem

suspend fun itemSentFileExists(
    adapter: GroupChatMsgRecyclerViewAdapter,
    holder: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder
): Boolean {
    val historyItem = adapter.mList[holder.bindingAdapterPosition] as HistoryItem
    return UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(historyItem.chat.text)))
}

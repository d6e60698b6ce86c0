package app.chat.history

import android.view.View
import com.py.hichat.websocket.response.RecentChatItem

/**
 * The recent-chat screen behind SearchableListAdapter's kind 25: told of a long press on a row with
 * the row's on-screen position, its item and its adapter position.
 */
interface RecentChatListener {
    fun onChatListLongClick(view: View, location: IntArray, item: RecentChatItem, position: Int)
}

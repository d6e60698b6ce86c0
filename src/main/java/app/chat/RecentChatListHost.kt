package app.chat

/**
 * Host of the recent-chat list (MainActivity), told when stored messages changed or the recent
 * chats must be fetched again.
 */
interface RecentChatListHost {
    fun onMessagesChanged()
    fun refreshRecentChats()
}

package app.chat

/**
 * Host of the recent-chats page (MainActivity): the search text it keeps for the chat lists.
 */
interface RecentChatsHost {
    fun getSearchText(): String
    fun setSearchText(text: String)
}

package app.contacts

/**
 * Host of the group list page: the search text, a contact edit (reload the people you may know),
 * the recent chats to reload, recent chats stored (recount the unread), and a frozen account
 * (log out).
 */
interface OnFragmentInteractionListener3 {
    fun getSearchText(): String
    fun onUserDataReady()
    fun refreshRecentChats()
    fun onMessagesChanged()
    fun onUserFrozen()
}

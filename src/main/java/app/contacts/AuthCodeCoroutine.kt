package app.contacts

/**
 * Host of the contacts page (ChatListFragment): the search text it restores, whether it opens on
 * the group tab after a group was dismissed, the QR sheet, and what it tells the host back (groups
 * changed: reload the people you may know; recent chats stored: recount the unread).
 */
interface AuthCodeCoroutine {
    fun getSearchText(): String
    fun isDismissGroup(): Boolean
    fun resetDismissGroup()
    fun showBottomSheet()
    fun onUserDataReady()
    fun onMessagesChanged()
}

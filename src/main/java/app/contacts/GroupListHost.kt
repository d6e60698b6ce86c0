package app.contacts

/**
 * Host of the group list page, told when a group was edited, the list must be reloaded, or a
 * recent chat changed; the host's search text, and an account found frozen (log out).
 */
interface GroupListHost {
    fun onEditContact()
    fun onRefreshList()
    fun onRecentChatUpdated()
    fun getSearchText(): String
    fun onUserFrozen()
}

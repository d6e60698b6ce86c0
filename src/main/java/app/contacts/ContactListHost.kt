package app.contacts

/**
 * Host of the contact list page: the name typed in the host's search field, if any, and an
 * account found frozen (log out).
 */
interface ContactListHost {
    fun getNickname(): String?
    fun onUserFrozen()
}

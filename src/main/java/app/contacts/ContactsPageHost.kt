package app.contacts

/**
 * Host of the contacts page (ContactTabsFragment): the search text it restores, whether it opens on
 * the group tab, and what it tells the host back.
 */
interface ContactsPageHost {
    fun getSearchText(): String
    fun shouldShowGroupTab(): Boolean
    fun onGroupTabShown()
    fun onIconThreeClicked()
    fun onGroupsChanged()
    fun onRecentChatsUpdated()
}

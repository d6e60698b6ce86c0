package app.contacts

/**
 * Host of the group list page, told when a group was edited, the list must be reloaded, or a
 * recent chat changed.
 */
interface OnFragmentInteractionListener3 {
    fun onEditContact()
    fun onRefreshList()
    fun onRecentChatUpdated()
}

package app.stranger

/**
 * Host of the people-you-may-know list (MainActivity): takes the loaded items, reloads the
 * profile and what depends on it, and is told when a load finished.
 */
interface StrangerCallback {
    fun submitItems(list: ArrayList<*>)
    fun reloadHome()
    fun onUserDataReady()
    fun onComplete()
    /** The search text typed on the host, applied again to a freshly loaded list. */
    fun getSearchText(): String
    /** A load found the session frozen or expired (401). */
    fun onUserFrozen()
}

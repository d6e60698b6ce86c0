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
}

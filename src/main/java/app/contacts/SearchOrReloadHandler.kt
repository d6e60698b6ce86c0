/*
 * Handles two kinds of event for the contact list, chosen by kind. Kind 0 debounces a search
 * keyword by 500 ms, and any other kind reloads contacts when given true.
 */
package app.contacts

import java.util.Timer
import app.forward.DelayedTextTask

internal class SearchOrReloadHandler(
    private val owner: ContactListFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val keyword = value as String
                // Restart the debounce timer for the search keyword
                owner.refreshTimer.cancel()
                // A cancelled Timer cannot schedule again, so each keystroke gets a new Timer.
                val timer = Timer()
                owner.refreshTimer = timer
                timer.schedule(DelayedTextTask(owner, keyword, 1), 500L)
            }

            else -> {
                val isSearching = value as Boolean
                if (isSearching) {
                    owner.requestContacts()
                }
            }
        }
    }
}

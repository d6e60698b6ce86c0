/*
 * Runs a deferred contact search when its timer fires; kind 0 treats the target as a
 * ForwardContactsFragment, and any other value treats it as a ContactListFragment. Each branch
 * turns loading back on and resets paging to page 1 before searching.
 */
package app.forward

import app.call.BaseChatFragment
import app.contacts.ContactListFragment
import java.util.TimerTask

class DelayedTextTask(private val target: BaseChatFragment, val text: String?,
                               private val kind:Int) : TimerTask() {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ForwardContactsFragment

                fragment.searchEnabled = true
                fragment.page = 1
                // A null or blank text searches with an empty keyword. Other text is trimmed
                // first.
                if (text != null && !text.isBlank()) {
                    fragment.searchContacts(text.trim())
                } else {
                    fragment.searchContacts("")
                }
            }
            else -> {
                val fragment = target as ContactListFragment
                fragment.canLoad = true
                fragment.page = 1
                if (text != null && !text.isBlank()) {
                    fragment.requestContacts(text.trim(), false)
                } else {
                    fragment.requestContacts()
                }
            }
        }
    }

}

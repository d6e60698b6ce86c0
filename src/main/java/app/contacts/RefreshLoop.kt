package app.contacts

import kotlinx.coroutines.delay

// Reloads the first page of contacts every five minutes until cancelled.
internal suspend fun ContactListFragment.refreshLoop() {
    while (true) {
        // Reset paging so requestContacts fetches from page one again.
        canLoad = true
        page = 1
        requestContacts()
        delay(300000L)
    }
}

package app.forward

import app.audio.ChatHelper
import com.py.hichat.models.ContactItem

/**
 * Shows only the contacts of originalList whose name holds [text], case-insensitively (the
 * contact-select search box of the broadcast screen).
 */
fun SearchableListAdapter.filterContacts(text: String) {
    val results = ArrayList<ContactItem>()
    for (item in originalList) {
        if ((item as ContactItem).name.lowercase().contains(text.lowercase())) {
            results.add(item)
        }
    }
    ChatHelper.logListSize("searchContact", results)
    list.clear()
    list.addAll(results)
    notifyDataSetChanged()
}

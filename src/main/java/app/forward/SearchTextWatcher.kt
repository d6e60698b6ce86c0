package app.forward

import android.text.Editable
import android.text.TextWatcher
import app.chat.tasks.CreateGroupManagerFragment
import app.chat.tasks.GroupInviteFragment
import app.chat.tasks.GroupManagerFragment
import app.chat.tasks.GroupMuteFragment
import app.chat.tasks.LeagueListFragment
import app.chat.tasks.SearchGameFragment
import com.py.hichat.chat.group.ActivityCreateGroup

/**
 * The search boxes' text watcher: kind names the screen whose list follows the typed text. A list
 * screen filters its adapter from the adapter's unfiltered copy (blank text shows it whole); the
 * league screens search again with the text.
 */
class SearchTextWatcher(private val kind: Int, private val host: Any) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        when (kind) {
            3 -> (host as SearchGameFragment).search(text.trim())
            6 -> filter((host as GroupManagerFragment).adapter, text)
            7 -> filter((host as CreateGroupManagerFragment).mCreateGroupManagerAddRecyclerViewAdapter, text)
            8 -> filter((host as GroupMuteFragment).mCreatedGroupMuteListRecyclerViewAdapter, text)
            11 -> {
                val fragment = host as GroupInviteFragment
                // The contact load reapplies this text when it refreshes the list.
                (fragment.listener as? ActivityCreateGroup)?.searchText = text.trim()
                filter(fragment.groupInviteAdapter, text)
            }
            12 -> {
                val fragment = host as LeagueListFragment
                fragment.searchText = text.trim()
                fragment.loadLeagues()
            }
        }
    }

    private fun filter(adapter: MultiTypeAdapter2, text: String) {
        if (text.isBlank()) adapter.resetList() else adapter.search(text.trim())
    }
}

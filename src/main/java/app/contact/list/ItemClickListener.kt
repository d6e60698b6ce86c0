/*
 * Routes a tap on a nested entry (a live room or a market group inside a list row) to an action on
 * the screen that owns the adapter. position picks the outer row in the adapter's data, and index
 * picks the entry inside that row's liveList or marketGroupList. Every branch casts owner to a
 * specific adapter class, and branches 1 to 3 also cast that adapter's owner to a specific
 * fragment. A type that does not match the adapter that created the listener therefore throws
 * ClassCastException. Branches 1 to 3 show a waiting UI first, then start the work in a coroutine
 * on MainScope.
 */
package app.contact.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.LeagueListFragment
import app.chat.tasks.joinGroupCoroutine
import app.chat.tasks.joinSearchedGroup
import app.chat.tasks.SearchGameFragment
import app.forward.MultiTypeAdapter
import app.live.SearchGameStartLiveTask
import app.live.SearchGameDialogFragment
import app.util5.CustomDialogFragment
import app.util5.DialogBuilder
import com.py.hichat.models.LeagueMatchData
import com.py.hichat.models.SchedulesList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// type selects which adapter and fragment the clicked row belongs to
class ItemClickListener(
    val owner: RecyclerView.Adapter<*>,
    val position: Int,
    val index: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = owner as MatchListAdapter
                val item = adapter.items[position] as SchedulesList
                // Passes only the id of the tapped live room, so the fragment gets no other detail
                // about the row.
                adapter.fragment.submitStreamSetting(item.liveList[index].id)
            }
            1 -> {
                val adapter = owner as MultiTypeAdapter
                val fragment = adapter.owner as SearchGameDialogFragment
                val item = (adapter.data as ArrayList<SchedulesList>)[position].liveList[index].id
                // A blank groupId skips both the bottom sheet and the task, so the tap has no
                // effect.
                if (!fragment.groupId.isBlank()) {
                    fragment.showBottomSheet()
                    // A fresh MainScope is created on each tap, so the task runs on the main
                    // dispatcher.
                    MainScope().launch { SearchGameStartLiveTask(fragment, item).run() }
                }
            }
            2 -> {
                val adapter = owner as MultiTypeAdapter
                val fragment = adapter.owner as LeagueListFragment
                val item = (adapter.data as ArrayList<LeagueMatchData>)[position].marketGroupList[index]
                fragment.showProgressDialog()
                MainScope().launch { joinGroupCoroutine(fragment, item) }
            }
            else -> {
                val adapter = owner as MultiTypeAdapter
                val fragment = adapter.owner as SearchGameFragment
                val item = (adapter.data as ArrayList<LeagueMatchData>)[position].marketGroupList[index]
                // The dialog is built once and cached on the fragment, so later taps show the same
                // searchHelper instance.
                if (fragment.searchHelper == null) {
                    val builder = DialogBuilder(fragment.requireActivity())
                    builder.cancelable = true
                    builder.iconType = 4
                    fragment.searchHelper = builder.build()
                }
                val helper = fragment.searchHelper
                // The dialog is tagged with CustomDialogFragment's simple name, and the safe call
                // skips show when searchHelper is still null.
                helper?.show(fragment.parentFragmentManager, CustomDialogFragment::class.java.simpleName)
                MainScope().launch { joinSearchedGroup(fragment, item) }
            }
        }
    }
}

package app.chat.tasks

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * mode 0 is used on tab views and any other mode on league views. Both paths write the same
 * selection fields before reloading.
 */
class TabClickListener(
    private val adapter: LeagueListFragment,
    private val tabView: TextView,
    private val tabLayout: LinearLayout,
    private val mode: Int
) : View.OnClickListener {

    /**
     * - mode 0: selects the clicked tab and marks the league views whose tag matches it.
     * - mode else: selects the clicked league view and selects the matching tab.
     * Both store the selected type/date and reload the leagues.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                LeagueListFragment.deselectAll(adapter.tabViews)
                tabView.setSelected(true)
                // Kotlin's toString() on a null tag yields the text "null", so a missing tag never
                // throws here.
                adapter.selectedType = tabView.tag.toString()
                adapter.selectedDate = tabLayout.getTag().toString()
                adapter.leagueViews.let { views ->
                    val selString = adapter.selectedType
                    for (i in 0 until views.size) {
                        // Only league views whose tag equals the selected type end up selected.
                        // All others are cleared.
                        views[i].isSelected = views[i].getTag().toString() == selString
                    }
                }
                adapter.loadLeagues()
            }

            else -> {
                LeagueListFragment.deselectAll(adapter.leagueViews)
                tabView.setSelected(true)
                adapter.selectedType = tabView.tag.toString()
                adapter.selectedDate = tabLayout.getTag().toString()
                // This keeps the tab row in step with the league chosen in this branch.
                adapter.selectTab(adapter.selectedType)
                adapter.loadLeagues()
            }
        }
    }
}

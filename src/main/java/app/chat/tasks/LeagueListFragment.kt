/*
 * Builds a league browsing screen whose view setup, listeners, date tabs and first data load all
 * happen in onCreateView. The mBinding field is set there, so every other method that touches it
 * must run after that call. Filter chips from addFilterChip are kept in tabViews and league cells
 * from createLeagueView in leagueViews, so selection can be handled as a group through selectTab
 * or deselectAll. showLeagues fills one of four grids chosen by a row index and hides that grid's
 * row when there is nothing to show. Data loads run on the view lifecycle scope on the main
 * dispatcher.
 */
package app.chat.tasks

import android.os.Bundle
import android.icu.util.Calendar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.BaseChatFragment
import app.databinding.GridFormBinding
import app.forward.MultiTypeAdapter
import app.forward.SearchTextWatcher
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.models.VideoLeagueInfo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * League browser fragment with date tabs, filter chips, four league grids and a search field.
 */
class LeagueListFragment : BaseChatFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: GridFormBinding
    lateinit var mLeagueMatchRecyclerViewAdapter: MultiTypeAdapter

    /**
     * Entries are only ever added; selectTab scans every entry.
     */
    val tabViews = ArrayList<TextView>()
    /**
     * showLeagues removes cells from the grids but not from this list, so it keeps every cell ever
     * created.
     */
    val leagueViews = ArrayList<TextView>()
    var searchText = ""
    var selectedType = "0"
    var selectedDate = "0"
    val leagues = ArrayList<Any>()

    /**
     * Adds a selectable filter chip to the chip row.
     */
    fun addFilterChip(displayName: String, value: String, tabBarId: String) {
        // Inflated with a null root, so the XML root's layout params are not applied; params are
        // set explicitly below.
        val view = View.inflate(requireContext(), R.layout.tag_name_view, null)
        val tabBar = view.findViewById<LinearLayout>(R.id.tabBar)
        tabBar.tag = tabBarId
        val myTextView = view.findViewById<TextView>(R.id.myTextView)
        myTextView.text = displayName
        myTextView.tag = value
        // Chip clicks pass mode 0, while league cells pass mode 1, so the listener can tell the
        // two apart.
        myTextView.setOnClickListener(TabClickListener(this, myTextView, tabBar, 0))
        // -2 is WRAP_CONTENT for both width and height; the right margin of 10 px spaces the chips
        // in the row.
        val layoutParams = LinearLayout.LayoutParams(-2, -2)
        layoutParams.setMargins(0, 0, 10, 0)
        view.layoutParams = layoutParams
        mBinding.rowFifth.addView(view)
        tabViews.add(myTextView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.mBinding = GridFormBinding.inflate(inflater, container, false)
        mBinding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mLeagueMatchRecyclerViewAdapter = MultiTypeAdapter(requireContext(), leagues, this)
        mBinding.listView.adapter = mLeagueMatchRecyclerViewAdapter
        mBinding.tabBar.addOnTabSelectedListener(TabSelectListener(0, this))
        mBinding.etSearchGame.addTextChangedListener(SearchTextWatcher(12, this))
        mBinding.footerText.setOnClickListener(SearchBarClickListener(this, 0))
        mBinding.iconImage.setOnClickListener(SearchBarClickListener(this, 1))
        mBinding.headerLayout.setOnClickListener(SearchBarClickListener(this, 2))
        mBinding.rowSeventh.setOnClickListener(GroupPageClickListener(8))
        mBinding.captionText.isSelected = true
        mBinding.captionText.tag = "0"
        mBinding.captionText.setOnClickListener(SearchBarClickListener(this, 3))
        // Clears any tabs already in the inflated bar, so it ends up holding exactly the six date
        // tabs built below.
        mBinding.tabBar.removeAllTabs()
        // Date tabs: today, then the next five days; each tab's tag is its time in seconds.
        var tab = mBinding.tabBar.newTab()
        tab.text = getString(R.string.today)
        // Tag is epoch seconds by integer division, for example 12,345,678 ms becomes 12,345.
        tab.tag = Calendar.getInstance().timeInMillis / 1000
        mBinding.tabBar.addTab(tab)
        // i runs 0..4 and adds i + 1 days, so together with today this gives six tabs.
        for (i in 0 until 5) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, i + 1)
            // Later tabs are labelled with the helper's weekday format, while today uses the
            // string resource.
            val txt = MediaHelperHolder.helper.createWeekdayFormat().format(calendar.time)
            tab = mBinding.tabBar.newTab()
            tab.text = txt
            // Keeps the current time of day rather than midnight, so each tab's tag lies one day
            // further on than the previous one.
            tab.tag = calendar.timeInMillis / 1000
            mBinding.tabBar.addTab(tab)
        }
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { loadVideoLeaguesSuspend(this@LeagueListFragment) }
        return mBinding.root
    }

    companion object {
        /**
         * Populate one of 4 league rows with league views.
         */
        @JvmStatic
        fun showLeagues(fragment: LeagueListFragment, list: ArrayList<VideoLeagueInfo>, rowIndex: Int) {
            // Mapping: 0 goes to gridExtra in rowFourth, 1 to gridMiddle in rowSecond, 2 to
            // gridTop in rowFirst, and 3 to gridBottom in rowThird; any other index does nothing.
            when (rowIndex) {
                0 -> {
                    // An empty list only hides the row, and the grid's previous cells stay inside
                    // it.
                    if (list.isEmpty()) {
                        fragment.mBinding.rowFourth.visibility = View.GONE
                        return
                    }
                    // Clearing first makes a repeated call replace the cells instead of appending
                    // to them.
                    fragment.mBinding.gridExtra.removeAllViews()
                    for (videoLeagueInfo in list) {
                        fragment.mBinding.gridExtra.addView(fragment.createLeagueView(videoLeagueInfo.name, videoLeagueInfo.leagueId, videoLeagueInfo.liveType, videoLeagueInfo.isHot))
                    }
                    fragment.mBinding.rowFourth.visibility = View.VISIBLE
                }
                1 -> {
                    if (list.isEmpty()) {
                        fragment.mBinding.rowSecond.visibility = View.GONE
                        return
                    }
                    fragment.mBinding.gridMiddle.removeAllViews()
                    for (videoLeagueInfo2 in list) {
                        fragment.mBinding.gridMiddle.addView(fragment.createLeagueView(videoLeagueInfo2.name, videoLeagueInfo2.leagueId, videoLeagueInfo2.liveType, videoLeagueInfo2.isHot))
                    }
                    fragment.mBinding.rowSecond.visibility = View.VISIBLE
                }
                2 -> {
                    if (list.isEmpty()) {
                        fragment.mBinding.rowFirst.visibility = View.GONE
                        return
                    }
                    fragment.mBinding.gridTop.removeAllViews()
                    for (videoLeagueInfo3 in list) {
                        fragment.mBinding.gridTop.addView(fragment.createLeagueView(videoLeagueInfo3.name, videoLeagueInfo3.leagueId, videoLeagueInfo3.liveType, videoLeagueInfo3.isHot))
                    }
                    fragment.mBinding.rowFirst.visibility = View.VISIBLE
                }
                3 -> {
                    if (list.isEmpty()) {
                        fragment.mBinding.rowThird.visibility = View.GONE
                        return
                    }
                    fragment.mBinding.gridBottom.removeAllViews()
                    for (videoLeagueInfo4 in list) {
                        fragment.mBinding.gridBottom.addView(fragment.createLeagueView(videoLeagueInfo4.name, videoLeagueInfo4.leagueId, videoLeagueInfo4.liveType, videoLeagueInfo4.isHot))
                    }
                    fragment.mBinding.rowThird.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Deselect a list of views.
         */
        @JvmStatic
        fun deselectAll(list: ArrayList<TextView>) {
            // Only the selected state changes; tags and click listeners stay as they are.
            for (childView in list) {
                childView.isSelected = false
            }
        }
    }

    /**
     * Hides the header and launches the league load.
     */
    fun loadLeagues() {
        mBinding.headerLayout.visibility = View.GONE
        // Runs on the same view-lifecycle scope as the first load, on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { loadLeagueMatches(this@LeagueListFragment) }
    }

    /**
     * Creates a league tag view with the league name, highlighted when hot, laid out
     * as an equal-weight cell for the league grid.
     */
    fun createLeagueView(name: String, leagueId: String, liveType: String, isHot: Boolean): View {
        val inflated = View.inflate(requireContext(), R.layout.tag_name_view2, null)
        val tabBar = inflated.findViewById<LinearLayout>(R.id.tabBar)
        // The container carries the live type, while the text view carries the leagueId, and both
        // go to the click listener.
        tabBar.tag = liveType.toString()
        val myTextView = inflated.findViewById<TextView>(R.id.leagueNameText)

        // Hot leagues use the app's yellow color; all others use the platform white.
        if (isHot) {
            myTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
        } else {
            val color = requireContext().getColor(android.R.color.white)
            myTextView.setTextColor(color)
        }

        myTextView.text = name
        myTextView.tag = leagueId
        myTextView.setOnClickListener(TabClickListener(this, myTextView, tabBar, 1))
        leagueViews.add(myTextView)
        // Int.MIN_VALUE is GridLayout.UNDEFINED, so the grid places the cell itself; the weight of
        // 1 combined with width 0 gives each of N columns an equal 1/N share.
        val layoutParams = GridLayout.LayoutParams(GridLayout.spec(Int.MIN_VALUE, GridLayout.FILL, 1.0f), GridLayout.spec(Int.MIN_VALUE, GridLayout.FILL, 1.0f))
        layoutParams.height = -2
        layoutParams.width = 0
        // Gaps of 20 px on the right and bottom separate neighbouring cells.
        layoutParams.setMargins(0, 0, 20, 20)
        inflated.layoutParams = layoutParams
        return inflated
    }

    /**
     * Selects the filter chip whose tag equals [tag] and scrolls it into view.
     */
    fun selectTab(tag: String) {
        // A single pass selects every chip whose tag matches and deselects the rest; if nothing
        // matches, all chips end up deselected.
        var i = 0
        val length = tabViews.size
        while (i < length) {
            tabViews[i].isSelected = tabViews[i].tag.toString() == tag
            if (tabViews[i].tag.toString() == tag) {
                // The focus request travels up the parent chain so a scrolling ancestor can bring
                // the chip into view; with duplicate tags, the last match requests focus last.
                tabViews[i].parent.requestChildFocus(tabViews[i], tabViews[i])
            }
            i++
        }
    }
}

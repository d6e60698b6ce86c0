/*
 * Shows live game choices for the host activity: a vertical list of games, a two-column grid of
 * other streams built from the same adapter class, a search field and six day tabs. Once the view
 * is built it launches LiveTypesLoader. Later pages go through loadNextPage, which checks
 * isLoading, hasMore and the schedules page count before launching LiveSchedulesLoader.
 * submitStreamSetting shows a progress dialog and hands off to SubmitStreamSettingJob, which
 * dismisses it and reads listener from here.
 */
package app.live

import android.annotation.SuppressLint
import android.content.Context
import android.icu.util.Calendar
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.chat.tasks.TabSelectListener
import app.contact.list.MatchListAdapter
import app.databinding.FilterPanelBinding
import com.py.hichat.R
import app.forward.SearchTextWatcher
import app.util5.ChatUtils
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2
import com.py.hichat.models.ModelLiveSchedules
import com.py.hichat.models.ModelLiveTypes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class LiveGameListFragment : BaseChatFragment() {

    /**
     * One-based page number; loadNextPage stops once it passes the total page count, and
     * resetGameList puts it back to 1.
     */
    var currentPage = 1

    /**
     * Set just before a schedules load is launched; while true, loadNextPage returns at once.
     */
    var isLoading = false // Prevents multiple calls
    var hasMore = true // Prevents further calls if no more data

    var liveTypes: ModelLiveTypes? = null
    var schedules: ModelLiveSchedules? = null

    lateinit var binding: FilterPanelBinding
    lateinit var gameAdapter: MatchListAdapter
    lateinit var otherStreamAdapter: MatchListAdapter

    val gameList: ArrayList<Any> = ArrayList()
    val otherStreamList: ArrayList<Any> = ArrayList()
    /**
     * Host activity; onDestroyView clears it, so loadNextPage and submitStreamSetting do nothing
     * until onCreateView reads it again.
     */
    var listener: StreamSettingsView? = null
    @JvmField var selectedDay: String = "0"
    var searchKeyword = ""

    var pendingQuery: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StreamSettingsView) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_list,
            container, false)
        // Read again because onDestroyView nulls it, and a recreated view does not pass through
        // onAttach.
        listener = context as? StreamSettingsView

        val gameRecyclerView = binding.gridView
        gameRecyclerView.layoutManager = LinearLayoutManager(
            context
        )

        gameAdapter = MatchListAdapter(
            requireContext(),
            gameList,
            this, 0
        )

        gameRecyclerView.adapter = gameAdapter

        val streamRecyclerView = binding.listView
        streamRecyclerView.layoutManager = GridLayoutManager(
            requireContext(), 2
        )

        otherStreamAdapter = MatchListAdapter(
            requireContext(),
            otherStreamList,
            this, 1
        )

        streamRecyclerView.adapter = otherStreamAdapter

        listener?.let {
            // The host must be ActivityGroupStreamSettingV2 for this cast to succeed.
            it.setTitle(R.string.create_new_match)
            (it as ActivityGroupStreamSettingV2).binding.labelView.visibility = View.VISIBLE
        }

        // Attach the search TextWatcher to the etSearchGame field
        binding.etSearchGame.addTextChangedListener(
            SearchTextWatcher(25, this))

        binding.totalText.setOnClickListener(ActionClickListener(this, 0))
        binding.countText.setOnClickListener(ActionClickListener(this, 1))

        binding.categoryTabs.addOnTabSelectedListener(TabSelectListener(1, this))

        // The select listener is already attached, so the first addTab below, on an empty strip,
        // selects Today and notifies that listener.
        binding.categoryTabs.removeAllTabs()

        var tab = binding.categoryTabs.newTab()
        tab.setText(R.string.today)
        // Tags are Unix seconds for the current time of day, not midnight; for example, 90,500 ms
        // becomes 90.
        tab.tag = Calendar.getInstance().timeInMillis / 1000L
        binding.categoryTabs.addTab(tab)

        for (i in 0 until 5) {
            // Get the next day

            val calendarDay = Calendar.getInstance()
            // A fresh Calendar is used each pass, so i = 0..4 gives offsets of 1 to 5 days and six
            // tabs in total.
            calendarDay.add(Calendar.DAY_OF_MONTH, (i + 1))

            // Format the date

            val dayFormat = ChatUtils.createWeekdayFormat()
            val currentDate = dayFormat.format(calendarDay.time)

            Log.e("currentDate", currentDate)
            Log.e("calendarDay.time", (calendarDay.timeInMillis / 1000L).toString())

            tab = binding.categoryTabs.newTab()
            tab.text = currentDate
            tab.tag = (calendarDay.timeInMillis / 1000L)
            binding.categoryTabs.addTab(tab)
        }

        // MainScope is not tied to the view, so this work can outlive it.
        MainScope().launch {
            LiveTypesLoader(this@LiveGameListFragment).execute()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    fun loadNextPage() {
        if (!hasMore || isLoading) return // Prevent multiple calls

        // Dynamically check if further pages are available

        if (schedules != null && (currentPage) > schedules!!.data.totalPage) {
            hasMore = false // Stop further API calls
            return
        }

        // Local copy, so the launched job keeps a non-null listener even if onDestroyView clears
        // the field.
        val groupSetting = listener
        if (groupSetting != null) {
            isLoading = true

            if (currentPage == 1) {
                binding.pagingBar.visibility = View.VISIBLE
            }

            MainScope().launch {
                LiveSchedulesLoader(this@LiveGameListFragment, groupSetting).execute()
            }
        }
    }

    // Resets paging and clears the game list
    fun resetGameList() {
        // schedules and isLoading are left as they are, so the last known page count and any
        // running load still block loadNextPage.
        currentPage = 1
        hasMore = true
        gameList.clear()
        gameAdapter.notifyDataSetChanged()
    }

    fun submitStreamSetting(id: String) {
        val listener = listener
        if (listener != null) {
            showProgressDialog()

            MainScope().launch {
                SubmitStreamSettingJob(this@LiveGameListFragment, listener, id).execute()
            }
        }
    }
}

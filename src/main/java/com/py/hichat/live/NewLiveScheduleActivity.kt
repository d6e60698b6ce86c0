/*
 * Builds a live program schedule screen with a horizontal list of program types, a vertical list
 * on calendarAdapter, a search field and a row of six day tabs. The binding is inflated detached,
 * fully wired, and only then installed with setContentView. Each day tab stores its time in epoch
 * seconds, while tab selection, scrolling, search input and the view model's programList observer
 * drive the lists. onDestroy removes the text watcher and the scroll and tab listeners that
 * onCreate added.
 */
package com.py.hichat.live

import com.py.hichat.R
import android.icu.util.Calendar
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseActivity
import callbacks.BackPressedCallback
import app.chat.tasks.ScrollDispatchListener
import app.chat.tasks.TabSelectListener
import app.chat.task.LiveItemDecoration
import app.chat.task.LiveScheduleClickListener
import app.contacts.EditorActionHandler
import app.databinding.TabbedListBinding
import feedback.MultiTypeListAdapter
import feedback.SwitchTextWatcher
import app.util5.ChatUtils
import app.forward.CallbackDispatcher
import app.forward.LiveDataObserver
import app.forward.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.livehome.ProgramListViewModel
import app.util2.AppUtils

class NewLiveScheduleActivity : BaseActivity() {
    companion object {
        @JvmField val initialFlag = 0x0
    }

    lateinit var viewModel: ProgramListViewModel
    lateinit var binding: TabbedListBinding
    private lateinit var programTypeRecyclerViewAdapter: MultiTypeAdapter
    /**
     * Built during field initialisation, so it exists before onCreate assigns it to the main list.
     */
    val calendarAdapter = MultiTypeListAdapter(this, 0x3)
    private lateinit var textWatcher: SwitchTextWatcher

    /**
     * Registered with the back-press dispatcher at the start of onCreate.
     */
    private val backPressedCallback = BackPressedCallback(0x8, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        val layoutInflater = getLayoutInflater()
        // Inflated with no parent and not attached; the root only becomes the content view at the
        // end of onCreate.
        binding = DataBindingUtil.inflate<TabbedListBinding>(layoutInflater, R.layout.activity_new_live_schedule, null, false) as TabbedListBinding

        // Resolve the ViewModel from this activity's store under the default key
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val creationExtras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, creationExtras)
        val modelClass = ProgramListViewModel::class
        // qualifiedName is null for local or anonymous classes, which is why that case throws.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the key ViewModelProvider.get(Class) builds, so a default lookup of
        // ProgramListViewModel in this store returns this same instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java)

        // The adapter takes the view model, so it can only be built after the view model is
        // resolved.
        programTypeRecyclerViewAdapter = MultiTypeAdapter(this, viewModel)
        binding.includedEmptyView.retryButton.setOnClickListener(LiveScheduleClickListener(this, 0x0))
        binding.includedEmptyView.messageText.text = getString(R.string.live_schedule_empty)
        binding.recyclerViewSecondary.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(LiveItemDecoration(0x0))
            adapter = programTypeRecyclerViewAdapter
        }

        binding.recyclerViewMain.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(LiveItemDecoration(0x1))
            addOnScrollListener(ScrollDispatchListener(6, this@NewLiveScheduleActivity))
            adapter = calendarAdapter
        }

        binding.tabLayout.apply {
            addOnTabSelectedListener(TabSelectListener(0x3, this@NewLiveScheduleActivity))
        }

        binding.searchEditText.apply {
            val watcher = SwitchTextWatcher(1, this@NewLiveScheduleActivity)
            addTextChangedListener(watcher)
            // Kept in a field so onDestroy can remove this exact watcher.
            textWatcher = watcher
        }
        binding.searchEditText.setOnEditorActionListener(EditorActionHandler(this, 0x1))
        binding.emptyImage.setOnClickListener(LiveScheduleClickListener(this, 0x1))

        // Clearing first ensures the row holds only the six tabs added below. The selection
        // listener is already registered, so adding the first tab to the empty row selects it and
        // notifies that listener.
        binding.tabLayout.removeAllTabs()
        // Each tab's tag carries its time in epoch seconds
        val todayTab = binding.tabLayout.newTab().apply {
            setText(R.string.live_schedule_text)
            // Integer division drops the milliseconds, for example 5,432,109 ms becomes 5,432 s.
            tag = Calendar.getInstance().timeInMillis / 1000L
        }
        binding.tabLayout.addTab(todayTab)

        // index 0 to 4 adds 1 to 5 days, so together with today the row has six tabs. Calendar.add
        // carries over month and year ends. Each time keeps the current time of day.
        repeat(5) { index ->
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, index + 1)
            }
            // Each label is the weekday of that date as formatted by ChatUtils.
            val dayName = ChatUtils.createWeekdayFormat().format(calendar.time)
            val tab = binding.tabLayout.newTab().apply {
                setText(dayName)
                tag = calendar.timeInMillis / 1000L
            }
            binding.tabLayout.addTab(tab)
        }

        // Bound to this activity's lifecycle, so updates arrive only while it is started and the
        // observer is removed on destroy.
        viewModel.programList.observe(this, LiveDataObserver(CallbackDispatcher(0xe, this)))
        setContentView(binding.root)
    }
    override fun onDestroy() {
        binding.searchEditText.removeTextChangedListener(textWatcher)
        binding.recyclerViewMain.clearOnScrollListeners()
        binding.tabLayout.clearOnTabSelectedListeners()
        super.onDestroy()
    }
}

/*
 * Shows a group's live reservations as a list under a strip of day tabs, in a mode chosen by a
 * launch argument. In reserve mode, rows show check boxes, the empty text points to game search
 * and the host title changes. The host is held in listener between onAttach and onDetach.
 * onCreateView builds the list before loadSchedules starts ReservationsParseJob, and addTimeTab
 * builds the day tabs.
 */
package app.live

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.chat.tasks.TabSelectListener
import app.contact.list.MixedListAdapter
import app.databinding.EmptyListBinding
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReservedLiveFragment: BaseChatFragment() {

    lateinit var binding: EmptyListBinding

    /**
     * Comes from the KEY_IS_SHOW_RESERVE_BTN argument in onCreate and stays false when no
     * arguments are given.
     */
    var showReserveButton = false
    var listener : TitleSettable? = null
    var selectedIndex = 0
    lateinit var reservedAdapter: MixedListAdapter
    var extras = JSONObject()
    val liveList = ArrayList<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not TitleSettable fails at attach time with a RuntimeException.
        if (context is TitleSettable) {
            listener = context
        } else {
            throw RuntimeException(
                AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            showReserveButton = it.getBoolean("KEY_IS_SHOW_RESERVE_BTN", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_reserved_list, container, false)

        setupViews()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.listView.layoutManager = layoutManager
        reservedAdapter =
            MixedListAdapter(requireContext(), liveList, this@ReservedLiveFragment)
        reservedAdapter.showCheckBox = showReserveButton
        binding.listView.adapter = reservedAdapter

        binding.emptyText.setText(if (showReserveButton) R.string.search_game
        else R.string.no_reserved_live)

        val parentActivity = listener
        if (parentActivity != null) {
            if (showReserveButton) {
                parentActivity.setTitle(R.string.reserve_live)
            }

            // The host must also be an ActivityGroupStreamSettingV2; any other TitleSettable host
            // makes this cast throw.
            val stream = parentActivity as ActivityGroupStreamSettingV2
            stream.binding.labelView.visibility = View.GONE
        }

        binding.tabStrip.addOnTabSelectedListener(TabSelectListener(2, this))

        // Started only after the inflate, since loadSchedules reads binding for its loading bar.
        loadSchedules()

        return binding.root
    }

    /**
     * The empty hint stays hidden until a day's reservations are known; the day tab's listener
     * shows it for a day without any.
     */
    private fun setupViews() {
        binding.hintLayout.visibility = View.GONE
    }

    fun loadSchedules() {
        // Nothing loads once the fragment is detached, because onDetach clears listener.
        val activity = listener ?: return

        binding.loadingBar.visibility = View.VISIBLE
        MainScope().launch {
            ReservationsParseJob(this@ReservedLiveFragment, activity).execute()
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Clearing the host reference turns loadSchedules into a no-op after detach.
        listener = null
    }

    companion object {

        /**
         * Adds one day tab whose tag is date in seconds, while the label is formatted from
         * milliseconds, so date 90 is formatted as 90000 ms. The today tab shows the today string
         * at 13sp; other days show the weekday format at 12sp. A disabled tab has its view
         * disabled and its label drawn light gray.
         */
        fun addTimeTab(fragment: ReservedLiveFragment, isDay: Boolean,
                       date: Long, enabled: Boolean) {

            val dateFormat = ChatUtils.createWeekdayFormat()
            val textView : TextView
            val timeText = dateFormat.format(date * 1000)

            val tab = fragment.binding.tabStrip.newTab()
            tab.setTag(date)
            tab.view.setEnabled(enabled)
            val view = View.inflate(fragment.requireContext(), R.layout.chat_tab_label,
                null)
            textView = view.findViewById(R.id.labelView)
            textView.setTextSize(if (isDay) 13F else 12F)
            textView.setText(if (isDay) fragment.getString(R.string.today) else timeText)

            if (enabled)
                textView.setTextColor(fragment.requireContext().getColor(android.R.color.black))
            else
                textView.setTextColor(fragment.requireContext().getColor(R.color.light_gray))

            // The label itself becomes the tab's custom view; this also refreshes the tab view.
            tab.setCustomView(textView)

            fragment.binding.tabStrip.addTab(tab)
        }
    }
}

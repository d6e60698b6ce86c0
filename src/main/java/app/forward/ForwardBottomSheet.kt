/*
 * Shows a bottom sheet for forwarding, with a contacts tab and a groups tab in a ViewPager2 under
 * a shared search box. onCreate reads the id lists and the official flag from its arguments.
 * onCreateView then builds ForwardContactsFragment and ForwardGroupsFragment with those values and
 * wires the search box, clear icon and empty text to SearchTextWatcher and ButtonClickListener.
 * The search keyword lives in an activity-scoped ForwardContactViewModel and is reset on dismiss.
 * onCreateDialog attaches ExpandSheetListener so the sheet opens expanded.
 */
package app.forward

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.contacts.ForwardContactViewModel
import app.databinding.SearchTabBinding
import app.holder.ActivityCallback
import app.util5.ChatPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.py.hichat.R

class ForwardBottomSheet : BottomSheetDialogFragment() {

    /**
     * Public so ButtonClickListener can clear searchInput; it is assigned in onCreateView, and any
     * read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchTabBinding
    /**
     * Both lists are filled from arguments and passed on to the tabs: historyIds only in
     * non-official mode, odfIds only in official mode.
     */
    private val historyIds = ArrayList<String>()
    private val odfIds = ArrayList<String>()
    private var isOfficial: Boolean = false
    private lateinit var searchViewModel: ForwardContactViewModel
    private lateinit var pagerAdapter: ChatPagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.AppTheme
        setStyle(DialogFragment.STYLE_NORMAL, theme)
        arguments?.let { argumentsN ->
            argumentsN.getStringArrayList("ARG_HISTORYIDS")?.let {
                historyIds.addAll(it)
                historyIds.size.toString()
            }
            argumentsN.getStringArrayList("ARG_ODFIDS")?.let {
                odfIds.addAll(it)
            }

            // A missing key, or null arguments, leaves isOfficial false, so such a sheet takes the
            // history-id branch.
            argumentsN.getBoolean("ARG_IS_OFFICIAL", false).let {
                isOfficial = it
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_forward, container, false)
        // ADJUST_PAN pans the window so the focused search input stays above the keyboard instead
        // of the layout being resized.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Scoped to the activity, so any fragment of the same activity that asks
        // ViewModelProvider(requireActivity()) gets this same instance and its keyword.
        searchViewModel = ViewModelProvider(requireActivity())[ForwardContactViewModel::class.java]


        pagerAdapter = ChatPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapter
        // A limit of 2 covers both pages, so both stay created while off screen.
        binding.pager.offscreenPageLimit = 2
        // attach throws IllegalStateException if the pager has no adapter, so it must come after
        // the adapter is set above.
        TabLayoutMediator(binding.tabs, binding.pager, ActivityCallback<Any?>(2, this)).attach()

        // Official mode gives both tabs odfIds and a true flag. The other mode gives both tabs
        // historyIds, and only the contacts tab gets an explicit false flag.
        if (isOfficial) {
            ForwardContactsFragment().also {
                // The companion instance is set to this sheet, not to the new fragment.
                ForwardContactsFragment.instance = this
                it.arguments = Bundle().apply {
                    putStringArrayList("ARG_ODFIDS", odfIds)
                    putBoolean("ARG_IS_OFFICIAL", true)
                }
                // The order of the addFragment calls fixes the tab order: contacts first, groups
                // second.
                pagerAdapter.addFragment(it, getString(R.string.tab_title_contacts_list))
            }
            ForwardGroupsFragment().also {
                ForwardGroupsFragment.instance = this
                it.arguments = Bundle().apply {
                    putStringArrayList("ARG_ODFIDS", odfIds)
                    putBoolean("ARG_IS_OFFICIAL", true)
                }
                pagerAdapter.addFragment(it, getString(R.string.tab_title_group_list))
            }
        } else {
            ForwardContactsFragment().also {
                ForwardContactsFragment.instance = this
                it.arguments = Bundle().apply {
                    putStringArrayList("ARG_HISTORYIDS", historyIds)
                    putBoolean("ARG_IS_OFFICIAL", false)
                }
                pagerAdapter.addFragment(it, getString(R.string.tab_title_contacts_list))
            }
            ForwardGroupsFragment().also {
                ForwardGroupsFragment.instance = this
                it.arguments = Bundle().apply {
                    putStringArrayList("ARG_HISTORYIDS", historyIds)
                }
                pagerAdapter.addFragment(it, getString(R.string.tab_title_group_list))
            }
        }

        // The pages were added after the mediator attached, so this notification makes the pager,
        // and through the mediator's adapter observer the tab strip, pick up both pages.
        pagerAdapter.notifyDataSetChanged()

        // Kind 0 dismisses the sheet, and kind 1 on clearIcon empties searchInput, which also
        // fires the SearchTextWatcher added next.
        binding.emptyText.setOnClickListener(ButtonClickListener(this, 0))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(0,this))
        binding.clearIcon.setOnClickListener(ButtonClickListener(this, 1))

        return binding.root
    }


    /**
     * 全屏弹窗显示填充整屏的处理
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set before the dialog is returned, so the listener is in place for the first show. Kind
        // 0 makes ExpandSheetListener cast this host to ForwardBottomSheet.
        dialog.setOnShowListener(ExpandSheetListener(this, 0))
        return dialog
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The activity-scoped view model outlives this sheet, so clearing the keyword stops a
        // reopened sheet from still holding the old one. searchViewModel is assigned in
        // onCreateView, so this relies on the view having been created.
        searchViewModel.keyword.value = ""
    }
}

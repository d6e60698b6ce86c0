package app.chat.tasks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.call.BaseChatFragment
import app.databinding.ImageCardBinding
import app.forward.ScreenClickDispatcher
import com.py.hichat.R
import com.py.hichat.models.DataContractFilter

/**
 * "My trades": a tab row over the contract follow-orders list (ListFilterFragment) and the spot
 * list (PagedListFragment). The filter button opens the filter of the tab shown (ScreenClickDispatcher
 * kind 11); the chosen contract filter is kept in filter, the spot filter as JSON in selectedTag.
 */
class TradeTabsFragment : BaseChatFragment() {

    lateinit var binding: ImageCardBinding

    /** Where the screen was opened from, passed on to the lists and the order pages ("hc_source"). */
    var hcSource = ""
    var filter: DataContractFilter? = null
    var selectedTag = ""
    var currentFragment: Fragment? = null

    private val tabs = ArrayList<Fragment>()
    private val tabViews = ArrayList<TextView>()

    /** Opens the order pages (launchOrderApps); the result needs no handling. */
    val tradeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_trade, container, false)
        hcSource = arguments?.getString("hc_source", "") ?: ""
        val args = Bundle().apply { putString("hc_source", hcSource) }
        tabs.clear()
        tabs.add(ListFilterFragment().apply { arguments = args })
        tabs.add(PagedListFragment().apply { arguments = args })
        val titles = listOf(getString(R.string.copy_trade), getString(R.string.fame_ex_copy_trading))
        binding.containerLayout.removeAllViews()
        tabViews.clear()
        for (i in tabs.indices) {
            val tab = TextView(requireContext())
            tab.text = titles[i]
            tab.setPadding(24, 12, 24, 12)
            tab.setOnClickListener(ClickDispatcher(i, 1, tabViews, binding.containerLayout, this))
            tabViews.add(tab)
            binding.containerLayout.addView(tab)
        }
        binding.imageView.setOnClickListener(ScreenClickDispatcher(11, this))
        tabViews[0].isSelected = true
        selectTab(0, false)
        return binding.root
    }

    /** Shows the tab's list in the container; fromUser is the caller's, every switch is plain. */
    fun selectTab(position: Int, fromUser: Boolean) {
        val fragment = tabs.getOrNull(position) ?: return
        currentFragment = fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.frameContainer3, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Sets the contract filter (null clears it); a contract list shown reloads from page 1, as
     * after the filter sheet (CallbackDispatcher kind 4). The trader lobby calls it with null when
     * this page is selected and when its top-up page returns.
     */
    fun reset(filter: DataContractFilter?) {
        this.filter = filter
        val fragment = currentFragment
        if (fragment is ListFilterFragment) {
            fragment.filter = filter
            fragment.loadPage(1)
        }
    }
}

/*
 * Lets the user pick groups as forward targets. onCreate reads the same arguments as the contact
 * picker. onCreateView builds the list, wires the shared keyword to a name filter and starts
 * loadForwardGroups on the main dispatcher. loadForwardGroups refills both the groups field and
 * the adapter's own list, because the adapter was built from a copy. updateSelection keeps
 * selectedIds, the title count and the send button in step with the checked rows.
 */
package app.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.contacts.ForwardContactViewModel
import app.databinding.ImageRecyclerTitleBinding
import com.py.hichat.R
import com.py.hichat.models.GroupItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ForwardGroupsFragment : BaseChatFragment() {
    lateinit var binding: ImageRecyclerTitleBinding

    val groups = ArrayList<GroupItem>()
    lateinit var groupsAdapter: SearchableListAdapter
    val selectedIds = ArrayList<String>()
    val historyIds = ArrayList<String>()
    val odfIds = ArrayList<String>()
    var isOfficial = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getStringArrayList("ARG_HISTORYIDS")?.let{
                historyIds.addAll(it)
            }
            it.getStringArrayList("ARG_ODFIDS")?.let{
                odfIds.addAll(it)
            }
            isOfficial = it.getBoolean("ARG_IS_OFFICIAL", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forward_groups, container, false)

        val searchContactViewModel : ForwardContactViewModel by activityViewModels<ForwardContactViewModel>()
        // The sheet's search keyword filters the groups by name (CallbackDispatcher kind 1).
        searchContactViewModel.keyword.observe(viewLifecycleOwner) { CallbackDispatcher(1, this).invoke(it) }

            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // Built from a copy of groups, which is still empty at this point, so rows appear only
            // after loadForwardGroups writes the adapter's list.
            groupsAdapter = SearchableListAdapter(requireContext(), ArrayList<GroupItem>(groups), this)
            binding.recyclerView.adapter = groupsAdapter
        binding.titleView.text = String.format(getString(R.string.forward_target_selected_format), selectedIds.size, 5)
        MainScope().launch {
            loadForwardGroups()
        }
            // Sends the current lists as they are at click time.
            binding.imageView.setOnClickListener(ScreenClickDispatcher(1, this))
        return binding.root
    }

    /**
     * A group id is stored as "g" plus the id with every ".0" removed, so "12.0" becomes "g12".
     * Deselecting removes only the first matching entry. The send button is enabled only while
     * selectedIds is not empty.
     */
    fun updateSelection(item: GroupItem, selected: Boolean) {
        if (selected)
            selectedIds.add("g"+item.groupId.replace(".0",""))
        else
            selectedIds.remove("g"+item.groupId.replace(".0",""))
        binding.titleView.text = String.format(getString(R.string.forward_target_selected_format), selectedIds.size, 5)
        binding.imageView.isEnabled = selectedIds.isNotEmpty()
        if (selectedIds.isEmpty()) {
            binding.imageView.setColorFilter(requireContext().getColor(R.color.iconColor))
        }else{
            binding.imageView.setColorFilter(requireContext().getColor(R.color.blueness))
        }
    }
    companion object{
        /**
         * Shared by every instance of this class.
         */
        var instance: ForwardBottomSheet? = null
    }
}

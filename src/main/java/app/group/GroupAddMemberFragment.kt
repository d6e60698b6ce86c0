/*
 * Shows a searchable contact list for adding members to a group and tracks which contacts are
 * chosen. The host activity must implement BackPressListener. onCreateView sets the toolbar, binds
 * SearchableListAdapter to the members list, wires search plus two click kinds, and loads contacts
 * with ContactListLoader on the main dispatcher. setMemberSelected keeps selectedIds free of
 * duplicates and enables the confirm view only while at least one ID is selected.
 */
package app.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.SearchListBinding
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import com.py.hichat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupAddMemberFragment : BaseChatFragment() {
    lateinit var binding: SearchListBinding
    var listener: BackPressListener? = null
    lateinit var adapter: SearchableListAdapter

    /**
     * The adapter is given this same list instance, so items placed here are the ones it shows.
     */
    val members = ArrayList<Any>()

    val selectedIds = ArrayList<String>()

    override fun onAttach(context: Context) {

        super.onAttach(context)

        if (context is BackPressListener) {
            listener = context
        } else {
            // Attaching to a host without BackPressListener fails at once rather than at a later
            // listener call.
            throw RuntimeException(
                requireContext().toString() + " must implement OnFragmentInteractionListener"
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        listener?.updateActionButtons(false)

        val title = getString(R.string.group_add_member_title)
        listener?.setToolbarTitle(title)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_group_member,
            container,
            false
        )

        val layoutmanager = LinearLayoutManager(
            context
        )

        binding.recyclerView.layoutManager = layoutmanager

        adapter = SearchableListAdapter(
            requireContext(),
            members,
            this
        )

        binding.recyclerView.adapter = adapter

        binding.editText.addTextChangedListener(SearchTextWatcher(18,this))
        binding.imageView.setOnClickListener(GroupMemberFragmentClickListener(this, 0))
        CoroutineScope(Dispatchers.Main).launch { ContactListLoader(this@GroupAddMemberFragment).run() }
        binding.textView.setOnClickListener(GroupMemberFragmentClickListener(this, 1))
        // Follows the current selection, so an empty list starts the confirm view disabled.
        binding.textView.isEnabled = selectedIds.size > 0
        return binding.root
    }

    override fun onDetach() {

        super.onDetach()
        listener = null

    }


    fun setMemberSelected(id: String, isSelected: Boolean) {
        // IDs are normalized by removing every ".0", so "42.0" becomes "42" and matches "42".
        // Selecting the same contact twice keeps a single entry.
        if (isSelected) {
            if (!selectedIds.contains(id.replace(".0", ""))) {
                selectedIds.add(id.replace(".0", ""))
            }
        } else {

            // Removing an ID that was never selected changes nothing, but the enabled state is
            // still recomputed below.
            selectedIds.remove(id.replace(".0", ""))

        }

        binding.textView.isEnabled = selectedIds.size > 0
    }



}

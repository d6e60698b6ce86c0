/*
 * Lets the user pick contacts for a broadcast from a searchable list and keeps the picks in
 * selectedContacts. The host activity must implement BroadcastListener, and the list adapter calls
 * back into toggleContactSelection, which updates the selection, the host's select-all label and
 * whether emptyText can be tapped. A coroutine tied to the view lifecycle fills contacts, and a
 * text watcher and two click listeners handle searching, clearing and confirming.
 */
package app.broadcast

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.FragmentBroadcastContactBinding
import app.forward.SearchableListAdapter
import feedback.SwitchTextWatcher
import com.py.hichat.R
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.models.ContactItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactSelectFragment :
    BaseChatFragment() {
    lateinit var mBinding: FragmentBroadcastContactBinding
    var listener: BroadcastListener? = null
    lateinit var mBroadcastSelectContactRecyclerViewAdapter: SearchableListAdapter

    val contacts = ArrayList<ContactItem>()
    val selectedContacts = ArrayList<ContactItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement BroadcastListener throws at once.
        if (context is BroadcastListener) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentBroadcastContactBinding.inflate(inflater, parent, false)

        val layoutManager = LinearLayoutManager(context)
        mBinding.resultList.layoutManager = layoutManager
        mBroadcastSelectContactRecyclerViewAdapter = SearchableListAdapter(requireContext(), contacts, this)
        mBinding.resultList.adapter = mBroadcastSelectContactRecyclerViewAdapter

        (listener as ActivityBroadcast?)?.let {  it.mBinding.subtitleText.visibility = View.VISIBLE }

        mBinding.searchEdit.addTextChangedListener(SwitchTextWatcher(12, this))
        mBinding.clearImage.setOnClickListener(ContactSelectClickListener(this, 0))

        // Launched in the view lifecycle scope, so loading is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { ContactListCoroutine(this@ContactSelectFragment).run() }

       mBinding.emptyText.setOnClickListener(ContactSelectClickListener(this, 1))
        // emptyText acts as the confirm control and is enabled only while at least one contact is
        // selected.
        mBinding.emptyText.isEnabled = selectedContacts.size > 0

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    fun toggleContactSelection(id: ContactItem, isSelected: Boolean) {
        if (isSelected) {
            // Adding checks equality through contains, while removal below matches on contactId,
            // so a repeated add is ignored and only the first entry with that contactId is
            // removed.
            if (!selectedContacts.contains(id)) {
                selectedContacts.add(id)
            }
        } else {
            val length = selectedContacts.size
            // Breaking right after removeAt keeps the loop from indexing past the shortened list.
            for (i in 0..<length) {
                if (selectedContacts[i].contactId == id.contactId) {
                    selectedContacts.removeAt(i)
                    break
                }
            }
        }
        listener?.let {
            // "All" means the selection count equals the adapter's originalList size; the label then
            // offers to unselect all, as BroadcastClickListener reads it.
            val isAll = (selectedContacts.size == (mBroadcastSelectContactRecyclerViewAdapter.source as ArrayList<*>).size)
            // For example, with 5 contacts in the source and all 5 selected the label reads
            // unselect all, and deselecting one switches it back to select all.
            if (isAll) {
                (it as ActivityBroadcast).mBinding.subtitleText.setText(R.string.unselect_all)
            } else {
                (it as ActivityBroadcast).mBinding.subtitleText.setText(R.string.select_all)
            }
        }
        mBinding.emptyText.isEnabled = selectedContacts.size > 0
    }
}

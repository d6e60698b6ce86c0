/*
 * Shows, in a searchable list, those contacts selected in the hosting group-creation activity that
 * are flagged as managers. onAttach insists the host implements GroupChatMarker and keeps it as
 * listener, and onCreateView sets the host's title, shows its left image and binds an adapter over
 * managerList. Each onResume calls refreshManagerList, which rebuilds managerList from the host's
 * selection and copies it into the adapter's source before redrawing. The listener is cast to
 * ActivityCreateGroup, so any other host throws a ClassCastException.
 */
package app.chat.tasks

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.FragmentCreateGroupManagerBinding
import app.forward.ScreenClickDispatcher
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem

@SuppressLint("NotifyDataSetChanged")
class GroupManagerFragment : BaseChatFragment() {

    lateinit var binding: FragmentCreateGroupManagerBinding
    var listener: GroupChatMarker? = null
    val managerList = ArrayList<ContactItem>()
    lateinit var adapter: SearchableListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An attaching host that lacks GroupChatMarker fails with a RuntimeException at once
        // rather than later.
        if (context !is GroupChatMarker) {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
        this.listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_group_manager, container, false)

        // Skipped when the fragment is not attached, since onDetach nulls the listener.
        if (listener != null) {
            (listener as ActivityCreateGroup).setTitle(getString(R.string.group_set_manager_setting))
            (listener as ActivityCreateGroup).mBinding.imageLeft.visibility = View.VISIBLE
        }

        val linearLayoutManager = LinearLayoutManager(context)
        binding.itemList.setLayoutManager(linearLayoutManager)
        // The adapter is given managerList, but refreshManagerList writes to the adapter's own
        // source list, which may be a different list object.
        adapter = SearchableListAdapter(requireContext(), managerList, this)

        binding.itemList.setAdapter(adapter)
        binding.searchInput.addTextChangedListener(SearchTextWatcher(6, this@GroupManagerFragment))
        binding.iconImage.setOnClickListener(ScreenClickDispatcher(7, this@GroupManagerFragment))

        return binding.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener makes refreshManagerList do nothing while the fragment is
        // detached.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        refreshManagerList()
    }

    /**
     * If selectedContacts is null, both lists keep their old contents. For example, three selected
     * contacts with one manager leave one item in managerList and in the adapter.
     */
    fun refreshManagerList() {
        if (listener != null) {
            val contactList = (listener as ActivityCreateGroup).selectedContacts
            if (contactList != null) {
                managerList.clear()
                // The loop reads a local copy, not the host's list itself.
                val list = ArrayList<ContactItem>()
                list.addAll(contactList)
                for (i in 0..<list.size) {
                    if (list[i].isManager) managerList.add(list[i])
                }
                Log.e("mManagerList", managerList.toString())
                // The source list is cleared and refilled in place, so the adapter keeps its
                // reference and only needs notifyDataSetChanged.
                val originalList = this.adapter.source as ArrayList<Any?>
                originalList.clear()
                originalList.addAll(managerList)
                Log.e("setOriList", originalList.size.toString())
                adapter.notifyDataSetChanged()
            }
        }
    }

}

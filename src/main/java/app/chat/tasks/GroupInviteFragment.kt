/*
 * A fragment lets the user pick contacts to invite while a group is being created. The host
 * activity must implement GroupInviteListener and is cast to ActivityCreateGroup. The view loads
 * the contact list asynchronously into contactList, which the searchable adapter shows.
 * selectedContacts lives on the fragment and survives a recreated view, so selections carry over
 * when the list is reloaded.
 */
package app.chat.tasks

import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.FragmentGroupInviteBinding
import app.chat.tasks.ClickHandler
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupInviteFragment : BaseChatFragment() {
    var listener: GroupInviteListener? = null
    lateinit var binding: FragmentGroupInviteBinding
    lateinit var groupInviteAdapter: SearchableListAdapter
    val contactList = ArrayList<ContactItem?>()
    val selectedContacts = ArrayList<ContactItem?>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener. Any other host gets a RuntimeException at attach time.
        if (context is GroupInviteListener) {
            listener = context
            return
        }
        throw RuntimeException(AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentGroupInviteBinding>(inflater, R.layout.fragment_group_invite, container, false)
        val groupInviteListener = listener
        if (groupInviteListener != null) {
            (groupInviteListener as ActivityCreateGroup).hideSections()
        }
        setupViews()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // The adapter is given contactList and the fragment, which the search watcher and click
        // handlers also receive.
        groupInviteAdapter = SearchableListAdapter(requireContext(), contactList, this)
        binding.recyclerView.setAdapter(groupInviteAdapter)
        binding.editText.addTextChangedListener(SearchTextWatcher(11, this))
        binding.imageView.setOnClickListener(ClickHandler(0, this))
        // The launch is tied to the view's lifecycle, so the load is cancelled when the view is
        // destroyed. contactList fills after this method returns.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { LoadGroupInviteContactsCoroutine(this@GroupInviteFragment).run() }
        binding.textView.setOnClickListener(ClickHandler(1, this))
        // The confirm view is enabled only while at least one contact is selected.
        binding.textView.setEnabled(selectedContacts.size > 0)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared with the view. The loader checks it for null before it reaches
        // the activity.
        listener = null
    }

    /** The page's views under the name its click handler reads. */
    val mBinding: FragmentGroupInviteBinding get() = binding

    /** The first step shows the screen's own title again, as a later step may have changed it. */
    private fun setupViews() {
        (listener as? ActivityCreateGroup)?.setTitleText(getString(R.string.create_group))
    }
}

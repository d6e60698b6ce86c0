/*
 * Lets the user pick contacts as forward targets inside a sheet. onCreate copies the history ids,
 * odf ids and official flag from the arguments. onCreateView wires the shared keyword to a search,
 * runs a first search with an empty keyword and hooks up the send button. Checking a row calls
 * updateSelection, which keeps selectedIds, the title count and the send button in step.
 * searchContacts and fetchContacts share the isSearching flag so that only one fetch runs at a
 * time.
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
import app.databinding.ImageRecyclerBinding
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Timer

class ForwardContactsFragment : BaseChatFragment() {
    lateinit var binding: ImageRecyclerBinding

    val contacts = ArrayList<ContactItem>()
    lateinit var contactsAdapter: MultiTypeAdapter
    /**
     * Holds each checked contact as "u" plus its contact id; it survives a recreated view, so
     * onCreateView prints the current count rather than zero.
     */
    val selectedIds = ArrayList<String>()
    val historyIds = ArrayList<String>()
    val odfIds = ArrayList<String>()
    var isOfficial = false
    var page = 1
    var searchEnabled = true
    var isSearching = false
    /**
     * Cancelled in onDestroy, which discards any tasks still scheduled on it.
     */
    var searchTimer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys leave the id lists empty and isOfficial false.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forward_contacts, container, false)

        val searchContactViewModel : ForwardContactViewModel by activityViewModels<ForwardContactViewModel>()
        // The sheet's search keyword, shared through the activity-scoped view model, starts a
        // debounced contact search (CallbackDispatcher kind 0).
        searchContactViewModel.keyword.observe(viewLifecycleOwner) { CallbackDispatcher(0, this).invoke(it) }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets its own copy of contacts, so later changes to contacts appear only if
        // the adapter's list is updated as well.
        contactsAdapter = MultiTypeAdapter(ArrayList<Any>(contacts), this)
        binding.recyclerView.adapter = contactsAdapter
        binding.titleView.text = String.format(getString(R.string.forward_target_selected_format), selectedIds.size, 5)
        // An empty keyword fills the list before the user types anything.
        searchContacts("")

        binding.imageView.setOnClickListener(ScreenClickDispatcher(0, this))
        return binding.root
    }

    fun searchContacts(nickname: String) {
        // While isSearching is true, further calls are dropped. fetchContacts clears the flag so
        // that later searches run.
        if(searchEnabled&&!isSearching){
            isSearching = true
            // fetchContacts runs in a coroutine on the main dispatcher, so it can touch views
            // after it resumes.
            MainScope().launch {
                fetchContacts(nickname)
            }
        }
    }

    /**
     * For example, selecting contact 42 adds "u42", and deselecting it removes only the first
     * matching entry. The send button is enabled and tinted blueness while at least one id is
     * selected, and it is tinted iconColor once the list is empty.
     */
    fun updateSelection(contactItem: ContactItem, selected: Boolean) {
        if (selected)
            selectedIds.add("u"+contactItem.contactId)
        else
            selectedIds.remove("u"+contactItem.contactId)
        binding.titleView.text = String.format(getString(R.string.forward_target_selected_format), selectedIds.size, 5)
        binding.imageView.isEnabled = selectedIds.isNotEmpty()
        if (selectedIds.isEmpty()) {
            binding.imageView.setColorFilter(requireContext().getColor(R.color.iconColor))
        }else{
            binding.imageView.setColorFilter(requireContext().getColor(R.color.blueness))
        }
    }
    override fun onDestroy() {
        searchTimer.cancel()
        super.onDestroy()
    }

    companion object{
        /**
         * Shared by every instance of this class.
         */
        var instance: ForwardBottomSheet? = null
    }
}

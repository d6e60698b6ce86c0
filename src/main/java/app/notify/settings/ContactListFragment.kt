/*
 * Lets the user pick contacts from a searchable list loaded from the server. onCreateView wires up
 * the list, the search box and the buttons. It then fetches contacts off the main thread and
 * refills the adapter. Picks are kept in selectedContacts through updateSelection, so they outlive
 * a recreated view, and after each fetch any item with a matching contactId is flagged selected.
 * emptyText is enabled only while something is picked.
 */
package app.notify.settings

import app.forward.originalList
import app.util5.AppGlobals
import app.forward.SearchableListAdapter
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelContactList
import app.databinding.SearchBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.AppUtils
import feedback.SwitchTextWatcher

class ContactListFragment : BaseChatFragment() {
    var listener: BackPressedCallback? = null
    lateinit var binding: SearchBaseBinding
    lateinit var adapter: SearchableListAdapter
    val allContacts = ArrayList<ContactItem>()
    val selectedContacts = ArrayList<ContactItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any host that is not a BackPressedCallback throws, so listener is non-null for as
        // long as the fragment is attached.
        if (context is BackPressedCallback) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_exception_contact, container, false)

        binding.apply {
            resultList.layoutManager=LinearLayoutManager(requireContext())
            adapter = SearchableListAdapter(requireContext(), allContacts, this@ContactListFragment)
            resultList.adapter = adapter
            searchInput.addTextChangedListener(SwitchTextWatcher(10, this@ContactListFragment))
            clearButton.setOnClickListener(ExceptionListClickListener(this@ContactListFragment, 0))
        }

        // IO runs only the request; parsing, list changes and toasts happen back on Main, where
        // views and the adapter must be touched.
        CoroutineScope(Dispatchers.Main).launch {
            val response =
                withContext(Dispatchers.IO) {
                    AppGlobals.apiClient.getContactList()
                }
            // The fetch can finish after the fragment has left its host; getString and showToast
            // need it attached, so in that case the result is dropped.
            if (isAdded) {
                if (response.isNotEmpty()) {
                    val bean = AppUtils.parseJson(ResponseBean::class.java, response)
                    if (bean.code == 200) {
                        // bean.data is turned back into JSON and parsed again to get a typed
                        // ModelContactList.
                        val beanList =
                            AppUtils.parseJson(
                                ModelContactList::class.java,
                                Gson().toJson(bean.data)
                            )
                        allContacts.clear()
                        allContacts.addAll(beanList.list)

                        // Keep contacts that were already chosen marked as selected
                        if (selectedContacts.isNotEmpty()) {
                            // Matching is by contactId because the fetched objects are new ones.
                            // Example: one picked contact with id 3 and fetched ids 1, 2, 3 leave
                            // only the third item flagged; every pair is compared.
                            for (i in allContacts.indices) {
                                for (j in selectedContacts.indices) {
                                    if (allContacts[i].contactId==selectedContacts[j].contactId){
                                        allContacts[i].selected=true
                                    }
                                }
                            }
                        }

                        // The adapter's originalList is refilled from allContacts, so it holds the
                        // full, re-flagged set before the redraw.
                        adapter.originalList.clear()
                        adapter.originalList.addAll(allContacts)

                        Log.e("setOriList", "${adapter.originalList.size}")
                        adapter.notifyDataSetChanged()

                    } else {
                        showToast(getString(bean.strRes))
                    }
                } else {
                    showToast(getString(R.string.err_system))
                }
            }
        }

        binding.apply {
            emptyText.setOnClickListener(ExceptionListClickListener(this@ContactListFragment, 1))
            // Uses the picks kept in the fragment, so a recreated view keeps the button enabled.
            emptyText.isEnabled = selectedContacts.size > 0
        }

        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Adding skips a contact already present by equals, and removing an absent one does nothing,
     * so the list stays free of duplicates. It reads binding, so it can only run after
     * onCreateView.
     */
    fun updateSelection(contact: ContactItem, selected: Boolean) {
        if (selected) {
            if (!selectedContacts.contains(contact)) {
                selectedContacts.add(contact)
            }
        } else {
            selectedContacts.remove(contact)
        }

        binding.emptyText.isEnabled = selectedContacts.size > 0
    }
}

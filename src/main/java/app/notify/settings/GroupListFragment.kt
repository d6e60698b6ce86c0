/*
 * Lets the user pick groups from a searchable list loaded from the server. onAttach requires a
 * SettingsHost. onCreateView wires up the list, the search field and two buttons handled by
 * FragmentClickListener, then fetches groups off the main thread and refills the adapter. Picks
 * live in selectedGroups through updateSelection, and after each fetch any group whose groupId
 * matches a pick is flagged selected. noResultText is enabled only while a pick exists.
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
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupList
import app.databinding.SearchPanelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.AppUtils
import feedback.SwitchTextWatcher

class GroupListFragment : BaseChatFragment() {
    var listener: SettingsHost? = null
    lateinit var binding: SearchPanelBinding
    lateinit var adapter: SearchableListAdapter
    val allGroups = ArrayList<GroupItem>()
    val selectedGroups = ArrayList<GroupItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws, so listener stays non-null from attach until onDetach clears it.
        if (context is SettingsHost) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_exception_group, container, false)

        binding.apply {
            itemList.layoutManager = LinearLayoutManager(requireContext())
            adapter = SearchableListAdapter(requireContext(), allGroups, this@GroupListFragment)
            itemList.adapter = adapter
            searchField.addTextChangedListener(
                SwitchTextWatcher(
                    11,
                    this@GroupListFragment
                )
            )
            // closeIcon uses mode 0, which clears searchField.
            closeIcon.setOnClickListener(FragmentClickListener(this@GroupListFragment, 0))
        }

        CoroutineScope(Dispatchers.Main).launch {
            val response =
                withContext(Dispatchers.IO) {
                    AppGlobals.apiClient.getGroupList()
                }
            // The result is dropped if the fragment is no longer attached when the request
            // returns, since getString and showToast need a host.
            if (isAdded) {
                if (response.isNotEmpty()) {
                    val bean = AppUtils.parseJson(ResponseBean::class.java, response)
                    if (bean.code == 200) {
                        // bean.data is serialized and parsed again to get a typed ModelGroupList;
                        // non-200 codes show bean.strRes instead.
                        val beanList =
                            AppUtils.parseJson(
                                ModelGroupList::class.java,
                                Gson().toJson(bean.data)
                            )
                        allGroups.clear()
                        allGroups.addAll(beanList.list)

                        // Keep groups that were already chosen marked as selected
                        if (selectedGroups.isNotEmpty()) {
                            // Matching is by groupId because the fetched objects are new ones.
                            // Example: a pick with groupId 7 against fetched ids 5 and 7 flags
                            // only the second; every pair is compared.
                            for (i in allGroups.indices) {
                                for (j in selectedGroups.indices) {
                                    if (allGroups[i].groupId == selectedGroups[j].groupId) {
                                        allGroups[i].selected = true
                                    }
                                }
                            }
                        }

                        adapter.originalList.clear()
                        adapter.originalList.addAll(allGroups)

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
            // Mode 1 shows the done toast and goes back through the host. The button starts
            // enabled only if picks survived from an earlier view.
            noResultText.setOnClickListener(FragmentClickListener(this@GroupListFragment, 1))
            noResultText.isEnabled = selectedGroups.size > 0
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * contains uses equals, so repeats are skipped and removing an absent group changes nothing.
     * It reads binding, so it can only run after onCreateView.
     */
    fun updateSelection(group: GroupItem, selected: Boolean) {
        if (selected) {
            if (!selectedGroups.contains(group)) {
                selectedGroups.add(group)
            }
        } else {
            selectedGroups.remove(group)
        }

        binding.noResultText.isEnabled = selectedGroups.size > 0
    }
}

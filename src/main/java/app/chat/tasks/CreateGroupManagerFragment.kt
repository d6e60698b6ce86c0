/*
 * Shows a searchable list of the new group's members who are not yet managers, inside the
 * group-creation screen. The host must implement FragmentListener at attach time and must also be
 * an ActivityCreateGroup, because onCreateView casts it to that type to set its title and read
 * memberList. Members without the manager flag are collected into managerList and then copied into
 * the adapter's source list, which is what the rows show. Search text and the icon click are
 * forwarded through SearchTextWatcher and ScreenClickDispatcher, each given this fragment and a
 * code (7 and 8).
 */
package app.chat.tasks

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

class CreateGroupManagerFragment : BaseChatFragment() {

    var listener: FragmentListener? = null
    lateinit var mBinding: FragmentCreateGroupManagerBinding
    lateinit var mCreateGroupManagerAddRecyclerViewAdapter: SearchableListAdapter
    val managerList = ArrayList<ContactItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time if the host lacks FragmentListener, rather than failing later when
        // listener is used.
        if (context !is FragmentListener) {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_group_manager, container, false
        )

        // The title is set on the host before render(), so the render pass picks it up.
        listener?.let {
            val title = getString(R.string.group_set_manager_setting)
            val createGroup = it as ActivityCreateGroup
            createGroup.home = title
            createGroup.render()
        }

        mBinding.itemList.layoutManager = LinearLayoutManager(activity)
        // managerList is handed to the adapter here, but the rows come from the adapter's source
        // list, which is filled further down.
        mCreateGroupManagerAddRecyclerViewAdapter = SearchableListAdapter(requireContext(), managerList, this)

        mBinding.itemList.adapter = mCreateGroupManagerAddRecyclerViewAdapter
        listener?.let {

            val list = (it as ActivityCreateGroup).memberList
            if (list != null) {
                // managerList is a field that outlives the view, so it is cleared first to keep a
                // recreated view from adding the same members twice.
                managerList.clear()

                val mList = ArrayList<ContactItem>()
                mList.addAll(list)
                // Filters a copy of memberList. For example, members A (manager), B and C give
                // managerList [B, C].
                for (i in mList.indices) {
                    val item = mList[i]
                    if (!item.isManager) {
                        managerList.add(item)
                    }
                }
                Log.e("onCreateView mList", managerList.toString())
                // The cast assumes source is a mutable list. Its contents are replaced and
                // notifyDataSetChanged redraws every row.
                val oriList = mCreateGroupManagerAddRecyclerViewAdapter.source as ArrayList<Any?>
                oriList.clear()
                oriList.addAll(managerList)
                Log.e("setOriList", oriList.size.toString())
                mCreateGroupManagerAddRecyclerViewAdapter.notifyDataSetChanged()
            }
        }

        mBinding.searchInput.addTextChangedListener(SearchTextWatcher(7, this))
        mBinding.iconImage.setOnClickListener(ScreenClickDispatcher(8, this))
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached fragment no longer points at the activity.
        listener = null
    }
}

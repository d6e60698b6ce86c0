/*
 * Shows and searches the current group's disabled words inside the group permission activity. The
 * fragment owns wordList, which its adapter displays and GroupWordLoadTask refills; refreshWords
 * starts that load with a progress dialog that the load task dismisses. The host is captured in
 * onAttach and cleared in onDetach, and several calls cast it to ActivityGroupPermission, so any
 * other host class throws ClassCastException.
 */
package app.group.mute

import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.FragmentGroupWordsBinding
import app.forward.ScreenClickDispatcher
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.ModelGroupWords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupWordSettingFragment : BaseChatFragment() {

    lateinit var mBinding: FragmentGroupWordsBinding
    lateinit var mGroupWordListRecyclerViewAdapter: SearchableListAdapter
    /**
     * Set only while attached; tasks read it to get the group id and to finish the host on a 401.
     */
    var listener: GroupPermissionHost? = null
    /**
     * The same instance for the fragment's lifetime, so the adapter built over it sees later
     * refills.
     */
    val wordList = ArrayList<ModelGroupWords>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface throws at attach time.
        if (context is GroupPermissionHost) {
            listener = context
        } else {
            throw RuntimeException(
                AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener")
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_group_words, container, false
        )
        // The host's description and call content area are updated each time the view is created.
        listener?.let { ref ->
            (ref as ActivityGroupPermission).setDescription(getString(R.string.group_set_word_setting))
            ref.mBinding.callContent.visibility = View.VISIBLE
        }

        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.itemList.layoutManager = linearLayoutManager
        mGroupWordListRecyclerViewAdapter = SearchableListAdapter(requireContext(), wordList, this)
        mBinding.itemList.adapter = mGroupWordListRecyclerViewAdapter

        mBinding.searchInput.addTextChangedListener(
            SearchTextWatcher(29, this)
        )
        mBinding.iconImage.setOnClickListener(
            ScreenClickDispatcher(23, this)
        )
        refreshWords()
        return mBinding.root

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun refreshWords() {
        showProgressDialog()
        // The load starts only with an attached host that has a current group id and runs on the
        // main dispatcher; the task moves the fetch itself to IO.
        if (listener != null && (listener as ActivityGroupPermission).currentGroupId() != null) {
            AppUtils.createScope(Dispatchers.Main, Dispatchers.Main).launch {
                GroupWordLoadTask(this@GroupWordSettingFragment).invokeSuspend()
            }
        }
    }
}

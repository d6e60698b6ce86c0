/*
 * Shows an edit field for the user's nickname in a group. The field is filled from the host's
 * group item or, when there is no nickname, from the group's display name. The fragment takes its
 * host as GroupInfoHost on attach, casts it to ActivityGroupInfo to read the group and set the
 * title, and drops it on detach.
 */
package app.group

import app.call.BaseChatFragment
import app.databinding.BaseEditTextBinding
import app.forward.ScreenClickDispatcher
import app.forward.SearchTextWatcher
import android.content.Context
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.R
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.GroupItem

class GroupNicknameFragment : BaseChatFragment() {
    var listener: GroupInfoHost? = null

    lateinit var binding: BaseEditTextBinding

    private val textWatcher = SearchTextWatcher(22, this)
    var groupItem: GroupItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement GroupInfoHost, or attaching fails with a RuntimeException.
        if (context is GroupInfoHost) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_nickname_modify, container, false)
        binding.editText.apply {
            addTextChangedListener(textWatcher)
        }
        // The !! throws if the host has no group item yet, so that item must be set before this
        // view is created.
        groupItem = listener?.let { (it as ActivityGroupInfo).groupItem!! }
        groupItem?.groupNickname?.let {
            binding.editText.setText(it)
        }
        listener
            ?.let {
                val title = getString(R.string.update_group_nickname)
                val info = it as ActivityGroupInfo
                info.setGroupNameText(title)
                // Hides the host's status line while this screen is shown.
                info.binding.statusTextView.visibility = View.GONE
                // This runs after the nickname was set above, so the field falls back to
                // displayGroupName only when there is no nickname.
                if (groupItem?.groupNickname == null) binding.editText.setText(info.getDisplayGroupName())
            }
        binding.textView.setOnClickListener(ScreenClickDispatcher(18, this))
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to the activity it has left.
        listener = null
    }
}

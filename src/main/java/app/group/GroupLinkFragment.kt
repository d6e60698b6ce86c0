/*
 * Shows a group's invitation link with an on/off switch inside the ActivityGroupInfo host. On
 * creation it retitles the host, hides its edit control and launches LoadInvitationLinkCoroutine,
 * which fills mInvitationLink, the link text and the switch. The two buttons pass control to
 * GroupClickListener with actions 0 and 1.
 */
package app.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.BaseChatFragment
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentGroupLinkBinding
import com.py.hichat.R
import com.py.hichat.contacts.group.ActivityGroupInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupLinkFragment : BaseChatFragment() {
    lateinit var mBinding : FragmentGroupLinkBinding
    var mListener: GroupLinkListener? = null
    var mInvitationLink = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement GroupLinkListener, and attaching to any other context
        // throws at once.
        if (context is GroupLinkListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mListener?.apply {
            // The listener is cast to ActivityGroupInfo, so a host that implements the interface
            // but is a different activity fails here.
            val info = this as ActivityGroupInfo
            info.updateEditVisibility(false)
            info.setGroupNameText(getString(R.string.group_link_title))
            val groupId = info.groupItem!!.groupId
            // The coroutine is dispatched to the main thread and reads mBinding only after its
            // network call returns, by which point the inflation below has already run.
            MainScope().launch {
                LoadInvitationLinkCoroutine(this@GroupLinkFragment, groupId).invokeSuspend()
            }
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_link, container, false)
        // The link row shows only while the link is switched on.
        mBinding.eventsswitch.setOnCheckedChangeListener { _, isChecked ->
            mBinding.eventsWrapper.visibility = if (isChecked) View.VISIBLE else View.GONE
        }


        mBinding.lblEtt.setOnClickListener(GroupClickListener(this, 0))
        mBinding.eventsImage.setOnClickListener(GroupClickListener(this, 1))
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
}

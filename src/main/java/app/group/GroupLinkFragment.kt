package app.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.BaseChatFragment
import app.common.CheckChangeListener
import app.databinding.SwitchSettingBinding
import com.py.hichat.contacts.group.ActivityGroupInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupLinkFragment : BaseChatFragment() {
    lateinit var mBinding : SwitchSettingBinding
    var mListener: GroupLinkListener? = null
    var mInvitationLink = ""

    /**
     * The host must implement GroupLinkListener, and any other host fails at attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GroupLinkListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mListener?.apply {
            // The cast means only ActivityGroupInfo can host this fragment.
            val info = this as ActivityGroupInfo
            info.setMenuVisible(false)
            info.setToolbarTitle(getString(2131952136))
            val groupId = info.mGroupItem.groupId
            // The load starts before mBinding is inflated. Launch is dispatched later and the
            // request suspends on IO, so mBinding is set before it is used.
            MainScope().launch {
                LoadInvitationLinkCoroutine(this@GroupLinkFragment, groupId).invokeSuspend()
            }
        }
        mBinding = SwitchSettingBinding.inflate(inflater, container, false)
        mBinding.switchToggle.setOnCheckedChangeListener(CheckChangeListener(5, this))


        mBinding.subtitleText.setOnClickListener(GroupClickListener(this, 0))
        mBinding.iconView.setOnClickListener(GroupClickListener(this, 1))
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
}

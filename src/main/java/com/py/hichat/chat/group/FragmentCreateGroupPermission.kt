/*
 * Drives the permission step of group creation. It asks the host activity to set the title and
 * hide its edit button. Taps on the manager, mute and sensitive-word rows go to the host for
 * navigation, and the create tap reads every permission switch and passes their states to
 * doCreateGroup. The host must implement OnFragmentInteractionListener, which onAttach checks;
 * onDetach drops the reference, and every call is a safe call, so it does nothing once the
 * fragment is detached.
 */
package com.py.hichat.chat.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.base.BaseFragment
import com.py.hichat.models.ModelGroupCreate
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentCreateGroupPermissionBinding
import java.util.ArrayList

class FragmentCreateGroupPermission : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = FragmentCreateGroupPermission()
    }

    /**
     * Callbacks the host activity supplies; of these, this fragment calls only setTitle,
     * hideEditButton, the three navigation methods and doCreateGroup.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)

        fun hideEditButton()

        fun getCreateGroupIcon(): String

        fun getCreateGroupName(): String

        fun getCreateGroupIdList(): ArrayList<String>

        fun doCreateGroup(
            sendMessage: Boolean,
            pin: Boolean,
            checkUserInfo: Boolean,
            sendImage: Boolean,
            sendLink: Boolean,
            showGroupNumber: Boolean,
            editGroupNickname: Boolean,
            startGroupCall: Boolean,
            wholeHistory: Boolean
        )

        fun toCreateGroupManager()

        fun toCreateGroupMute()

        fun toCreateGroupWord()

        fun toGroupChatPage(data: ModelGroupCreate)

        fun onBackPressed()
    }

    private lateinit var mBinding: FragmentCreateGroupPermissionBinding

    private var mListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time if the host lacks the interface, so a host that does not implement
        // it crashes here instead of silently ignoring every tap.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentCreateGroupPermissionBinding.inflate(inflater, container, false)

        // SET TITLE
        mListener?.setTitle(getString(R.string.group_permission_title))
        // HIDE EDIT BUTTON
        mListener?.hideEditButton()

        // Handle click Display nickname
        mBinding.swhDisplayNickname.setOnCheckedChangeListener { _, isChecked ->
            mBinding.swhModifyNickname.isChecked = false
            // Each toggle first clears the modify-nickname switch, and its row is visible only
            // while display-nickname is on. So modify-nickname can only be true when
            // display-nickname is also true.
            if (isChecked) {
                mBinding.rlModifyNickname.visibility = View.VISIBLE
            } else {
                mBinding.rlModifyNickname.visibility = View.GONE
            }
        }
        // Handle click Management setting
        mBinding.rlManagerSetting.setOnClickListener {
            mListener?.toCreateGroupManager()
        }
        // Handle click Mute all setting
        mBinding.rlMuteSetting.setOnClickListener {
            mListener?.toCreateGroupMute()
        }
        // Handle click Sensitive words
        mBinding.rlWordsSetting.setOnClickListener {
            mListener?.toCreateGroupWord()
        }
        // Handle click Create group
        mBinding.tvGroupCreate.setOnClickListener {
            // Arguments map by position: display nickname goes to showGroupNumber, modify nickname
            // to editGroupNickname, and show group messages to wholeHistory.
            mListener?.doCreateGroup(
                mBinding.swhPermissionMsg.isChecked,
                mBinding.swhPermissionPinMsg.isChecked,
                mBinding.swhPermissionCheckMember.isChecked,
                mBinding.swhPermissionMsgImage.isChecked,
                mBinding.swhPermissionMsgLink.isChecked,
                mBinding.swhDisplayNickname.isChecked,
                mBinding.swhModifyNickname.isChecked,
                mBinding.swhPermissionStartCall.isChecked,
                mBinding.swhShowGroupMsg.isChecked
            )
        }

        return mBinding.root
    }
}

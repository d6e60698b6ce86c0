/*
 * Lets the user pick which permissions a group manager holds, by reading the same fields back and
 * forth between twelve switches and a ModelGroupManagerPermission. newInstance packs a contact and
 * an edit flag into the arguments, onCreate unpacks them, and onCreateView shows the contact's
 * avatar and name and, in edit mode, presets the switches from the host's stored item. Pressing
 * commit builds a new model from the switches, hands it to the host as an add or an update, then
 * asks the host to go back. The host context must implement OnFragmentInteractionListener, or
 * attaching fails.
 */
package com.py.hichat.chat.group

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.base.BaseFragment
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelGroupManagerPermission
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentCreateGroupManagerPermissionBinding

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use these same
 * constants.
 */
private const val ARG_GROUP_CONTACT_ITEM = "ARG_GROUP_CONTACT_ITEM"
private const val ARG_IS_EDIT = "ARG_IS_EDIT"

class FragmentCreateGroupManagerPermission : BaseFragment() {

    private var mContactItem: ContactItem? = null
    private var mContactId: String? = null
    private lateinit var mBinding: FragmentCreateGroupManagerPermissionBinding
    private var mListener: OnFragmentInteractionListener? = null
    private var mItem: ModelGroupManagerPermission? = null
    /**
     * Decides whether the switches are preset from an existing item and whether commit calls
     * updatePermissionItem or addPermissionItem.
     */
    private var mIsEdit = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement the listener throws, so every later
        // mListener call can rely on a host being there while attached.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mContactItem = it.getSerializable(ARG_GROUP_CONTACT_ITEM) as ContactItem?
            mIsEdit = it.getBoolean(ARG_IS_EDIT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCreateGroupManagerPermissionBinding.inflate(inflater, container, false)

        // onDetach clears mListener, so the host is reached only through null-safe calls.
        mListener?.let {
            val titleText = getString(R.string.group_set_manager_permission_title)
            it.setTitle(titleText)
            it.hideEditButton()
        }

        mContactItem?.let {
            mContactId = it.contactId.replace(".0", "0")

            // A null or blank icon shows a coloured letter badge in the card view and hides the
            // picture; otherwise the picture is loaded from the icon URL after
            // UtilTools.replaceHost.
            if (it.icon.isNullOrBlank()) {
                mBinding.cardView.visibility = View.VISIBLE
                mBinding.sdvPic.visibility = View.GONE
                mBinding.tvNameFirst.text =
                    String(Character.toChars(it.name.codePointAt(0)))
                mBinding.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(it.name)))
            } else {
                mBinding.cardView.visibility = View.GONE
                mBinding.sdvPic.visibility = View.VISIBLE
                mBinding.sdvPic.setImageURI(UtilTools.replaceHost(it.icon))
            }

            mBinding.tvManagerName.text = it.name

            if (it.isCustomerService) {
                mBinding.imgService.visibility = View.VISIBLE
            } else {
                mBinding.imgService.visibility = View.GONE
            }
        }

        // If the host has no item for this contact, mItem stays null, setData changes nothing, and
        // the switches keep their layout defaults.
        if (mIsEdit) {
            mContactId?.let {
                mItem = mListener?.getPermissionItem(it)
                setData()
            }
        }

        mBinding.tvCommitSetting.setOnClickListener {
            // createModel runs only when a contact id is known, which is what makes the
            // mContactId!! in createModel hold.
            mContactId?.let {
                Log.e("mGroupMemberId", it)
                createModel()
            }
        }
        return mBinding.root
    }

    /**
     * Copies each permission flag onto its switch; the order of these lines does not matter
     * because each switch is set independently.
     */
    private fun setData() {
        mItem?.let {
            mBinding.swhPermissionWords.isChecked = it.disabledWord
            mBinding.swhPermissionMute.isChecked = it.banUserPost
            mBinding.swhPermissionCheckMember.isChecked = it.checkUserInfo
            mBinding.swhPermissionKick.isChecked = it.delUser
            mBinding.swhPermissionPinMsg.isChecked = it.pin
            mBinding.swhPermissionEditGroup.isChecked = it.updateGroupInfo
            mBinding.swhPermissionInvite.isChecked = it.addUser
            mBinding.swhPermissionMsg.isChecked = it.sendMessage
            mBinding.swhPermissionMsgImage.isChecked = it.sendImage
            mBinding.swhPermissionMsgLink.isChecked = it.sendLink
            mBinding.swhPermissionDelMemberMsg.isChecked = it.delUserMessage
            mBinding.swhPermissionStartCall.isChecked = it.startGroupCall
        }
    }

    /**
     * Reads the current switch states, so turning on only Kick and Invite gives a model where only
     * delUser and addUser are true.
     */
    private fun createModel() {
        val disableWord = mBinding.swhPermissionWords.isChecked
        val banUserPost = mBinding.swhPermissionMute.isChecked
        val checkUserInfo = mBinding.swhPermissionCheckMember.isChecked
        val delUser = mBinding.swhPermissionKick.isChecked
        val pin = mBinding.swhPermissionPinMsg.isChecked
        val updateGroupInfo = mBinding.swhPermissionEditGroup.isChecked
        val addUser = mBinding.swhPermissionInvite.isChecked
        val sendMessage = mBinding.swhPermissionMsg.isChecked
        val sendLink = mBinding.swhPermissionMsgLink.isChecked
        val sendImage = mBinding.swhPermissionMsgImage.isChecked
        val delUserMessage = mBinding.swhPermissionDelMemberMsg.isChecked
        val startGroupCall = mBinding.swhPermissionStartCall.isChecked

        // The constructor arguments are positional, so this order must match the field order of
        // ModelGroupManagerPermission; here sendLink comes before sendImage.
        mItem = ModelGroupManagerPermission(
            disableWord,
            banUserPost,
            checkUserInfo,
            delUser,
            pin,
            updateGroupInfo,
            addUser,
            sendMessage,
            sendLink,
            sendImage,
            delUserMessage,
            startGroupCall,
            mContactId!!
        )

        if (mIsEdit) {
            mListener?.updatePermissionItem(mItem!!)
        } else {
            mListener?.addPermissionItem(mItem!!)
        }
        // Closes the screen through the host right after the add or update call.
        mListener?.onBackPressed()
    }

    /**
     * Contract the host implements to supply the toolbar title, look up and store permission items
     * by contact id, and handle navigating back.
     */
    interface OnFragmentInteractionListener {

        fun setTitle(text: String)

        fun hideEditButton()

        fun onBackPressed()

        fun addPermissionItem(item: ModelGroupManagerPermission)

        fun getPermissionItem(contactId: String): ModelGroupManagerPermission?

        fun updatePermissionItem(item: ModelGroupManagerPermission)
    }

    companion object {
        /**
         * Callers should create the fragment through this factory, because onCreate reads the
         * contact and the edit flag only from the arguments it sets.
         */
        @JvmStatic
        fun newInstance(item: ContactItem, isEdit: Boolean) =
            FragmentCreateGroupManagerPermission().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_GROUP_CONTACT_ITEM, item)
                    putBoolean(ARG_IS_EDIT, isEdit)
                }
            }
    }
}

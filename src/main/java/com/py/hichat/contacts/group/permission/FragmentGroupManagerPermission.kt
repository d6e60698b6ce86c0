/*
 * Lets the user set a group manager's twelve permissions with switches, then sends them either as
 * a new manager grant or as an update for an existing manager. newInstance stores the member id,
 * an edit flag and optionally the member item as arguments, and onCreate reads them back.
 * onCreateView fills the header from the item and, in edit mode, sets the switches from the item's
 * authority. The commit button picks addManagerAPI or setManagerAuthAPI from the edit flag. Both
 * build a JSON body from the switches, send it on the IO dispatcher and handle the reply on Main,
 * where the host's back, finish and title calls come in.
 */
package com.py.hichat.contacts.group.permission

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupManagerPermissionBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Keys for the three arguments that newInstance writes and onCreate reads.
 */
private const val ARG_GROUP_MEMBER_ID = "ARG_GROUP_MEMBER_ID"
private const val ARG_GROUP_ITEM = "ARG_GROUP_ITEM"
private const val ARG_IS_EDIT = "ARG_IS_EDIT"

/**
 *
 * 功能描述：群管理人员权限设置
 *
 */
class FragmentGroupManagerPermission : BaseFragment() {

    private lateinit var mBinding: FragmentGroupManagerPermissionBinding

    /**
     * Decides both whether the switches are prefilled and which request the commit button sends.
     */
    private var mIsEdit = false
    private var mGroupItem: GroupMemberItem? = null
    /**
     * Sent with either request; while it is null, the commit button does nothing and shows no
     * loading.
     */
    internal var mGroupMemberId: String? = null
    internal var mListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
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

    /**
     * getBoolean falls back to false when the key is missing. The item stays null when the
     * two-argument newInstance was used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mGroupMemberId = arguments?.getString(ARG_GROUP_MEMBER_ID)
            mIsEdit = arguments?.getBoolean(ARG_IS_EDIT) ?: false
            @Suppress("DEPRECATION")
            mGroupItem = arguments?.getSerializable(ARG_GROUP_ITEM) as GroupMemberItem?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentGroupManagerPermissionBinding.inflate(inflater, container, false)

        mListener?.let {
            it.setTitle(getString(R.string.group_set_manager_permission_title))
            it.hideEditButton()
        }

        // The header and prefill are only set up when a GroupMemberItem was passed.
        mGroupItem?.let {
            if (it.icon.isNullOrBlank()) {
                mBinding.cardView.visibility = View.VISIBLE
                mBinding.sdvPic.visibility = View.GONE

                // The avatar letter is the first Unicode code point of the name, so a name
                // starting with a supplementary character shows whole rather than half a surrogate
                // pair. The background colour is derived from the name.
                mBinding.tvNameFirst.text = String(Character.toChars(it.name.codePointAt(0)))
                mBinding.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(it.name)))
            } else {
                mBinding.cardView.visibility = View.GONE
                mBinding.sdvPic.visibility = View.VISIBLE
                // The icon address is passed through UtilTools.replaceHost before loading.
                mBinding.sdvPic.setImageURI(UtilTools.replaceHost(it.icon))
            }
            mBinding.tvManagerName.text = it.displayName
            if(it.isCustomerService) {
                mBinding.imgService.visibility = View.VISIBLE
            } else {
                mBinding.imgService.visibility = View.GONE
            }

            // Prefill happens only in edit mode; in add mode the switches keep their layout
            // defaults.
            if(mIsEdit) setData()
        }

            mBinding.tvCommitSetting.setOnClickListener {
                if(mIsEdit) {
                    mGroupMemberId?.let { memberId ->
                        Log.e("mGroupMemberId", memberId)
                        setManagerAuthAPI()
                    }
                } else {
                    mGroupMemberId?.let { memberId ->
                        Log.e("mGroupMemberId", memberId)
                        addManagerAPI()
                    }
                }
            }

        return mBinding.root
    }

    /**
     * 显示权限设置情况
     */
    private fun setData() {
        // The switches are left untouched when the item or its authority is missing.
        mGroupItem?.let { groupMember ->
            val permission = groupMember.authority
            permission?.let { auth ->
                mBinding.swhPermissionInvite.isChecked = auth.addUser
                mBinding.swhPermissionKick.isChecked = auth.delUser
                mBinding.swhPermissionDelMemberMsg.isChecked = auth.delUserMessage
                mBinding.swhPermissionMute.isChecked = auth.banUserPost
                mBinding.swhPermissionWords.isChecked = auth.disabledWord
                mBinding.swhPermissionPinMsg.isChecked = auth.pin
                mBinding.swhPermissionMsg.isChecked = auth.sendMessage
                mBinding.swhPermissionMsgImage.isChecked = auth.sendImage
                mBinding.swhPermissionMsgLink.isChecked = auth.sendLink
                mBinding.swhPermissionEditGroup.isChecked = auth.updateGroupInfo
                mBinding.swhPermissionCheckMember.isChecked = auth.checkUserInfo
                mBinding.swhPermissionStartCall.isChecked = auth.startGroupCall
            }
        }
    }

    /**
     * 添加管理员接口
     */
    private fun addManagerAPI() {
        showLoading()

        // Nothing is sent without a group id, and the loading shown above is dismissed.
        mListener?.getGroupId()?.let { id ->
            val jsonObj = JSONObject()
            // Each JSON key matches the authority field that setData reads into the same switch.
            // An edited manager therefore sends back its existing values unless a switch was
            // toggled.
            jsonObj.put("addUser", mBinding.swhPermissionInvite.isChecked)
            jsonObj.put("checkUserInfo", mBinding.swhPermissionCheckMember.isChecked)
            jsonObj.put("delUser", mBinding.swhPermissionKick.isChecked)
            jsonObj.put("delUserMessage", mBinding.swhPermissionDelMemberMsg.isChecked)
            jsonObj.put("banUserPost", mBinding.swhPermissionMute.isChecked)
            jsonObj.put("disabledWord", mBinding.swhPermissionWords.isChecked)
            jsonObj.put("pin", mBinding.swhPermissionPinMsg.isChecked)
            jsonObj.put("sendMessage", mBinding.swhPermissionMsg.isChecked)
            jsonObj.put("sendImage", mBinding.swhPermissionMsgImage.isChecked)
            jsonObj.put("sendLink", mBinding.swhPermissionMsgLink.isChecked)
            jsonObj.put("updateGroupInfo", mBinding.swhPermissionEditGroup.isChecked)
            jsonObj.put("startGroupCall", mBinding.swhPermissionStartCall.isChecked)
            // This scope is not lifecycle-bound, so the isAdded check below guards all UI work
            // after the request.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                val response = withContext(Dispatchers.IO) {
                    // The group id has every ".0" removed; the member id is sent exactly as it
                    // came in the arguments. The commit handler only calls this after checking
                    // that the member id is not null.
                    UtilAPI.addManager(id.replace(".0", ""), jsonObj, mGroupMemberId!!)
                }

                // Fragment 已移除时不再更新界面
                if (!isAdded) {
                    return@launch
                }

                disLoading()
                if (response.isNotEmpty()) {
                    val responseBean = Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        // On success the host goes back first, and then the server's message is
                        // shown.
                        mListener?.onBackPressed()
                        showMsg(getString(responseBean.strRes))
                    } else{
                        showMsg(getString(responseBean.strRes))
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        } ?: disLoading()
    }

    /**
     * 设置权限接口
     */
    private fun setManagerAuthAPI() {
        // Builds the same body and follows the same flow as addManagerAPI but calls
        // setManagerAuth, and a 401 reply finishes the host instead of showing a message.
        showLoading()
        mListener?.getGroupId()?.let { id ->
            val jsonObj = JSONObject()
            jsonObj.put("addUser", mBinding.swhPermissionInvite.isChecked)
            jsonObj.put("checkUserInfo", mBinding.swhPermissionCheckMember.isChecked)
            jsonObj.put("delUser", mBinding.swhPermissionKick.isChecked)
            jsonObj.put("delUserMessage", mBinding.swhPermissionDelMemberMsg.isChecked)
            jsonObj.put("banUserPost", mBinding.swhPermissionMute.isChecked)
            jsonObj.put("disabledWord", mBinding.swhPermissionWords.isChecked)
            jsonObj.put("pin", mBinding.swhPermissionPinMsg.isChecked)
            jsonObj.put("sendMessage", mBinding.swhPermissionMsg.isChecked)
            jsonObj.put("sendImage", mBinding.swhPermissionMsgImage.isChecked)
            jsonObj.put("sendLink", mBinding.swhPermissionMsgLink.isChecked)
            jsonObj.put("updateGroupInfo", mBinding.swhPermissionEditGroup.isChecked)
            jsonObj.put("startGroupCall", mBinding.swhPermissionStartCall.isChecked)
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                val response = withContext(Dispatchers.IO) {
                    UtilAPI.setManagerAuth(id.replace(".0", ""), jsonObj, mGroupMemberId!!)
                }

                // Fragment 已移除时不再更新界面
                if (!isAdded) {
                    return@launch
                }

                disLoading()
                if (response.isNotEmpty()) {
                    val responseBean = Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        mListener?.onBackPressed()
                        showMsg(getString(responseBean.strRes))
                    } else if (responseBean.code == 401) {
                        mListener?.finish()
                    } else {
                        showMsg(getString(responseBean.strRes))
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        } ?: disLoading()
    }

    /**
     * Contract the host must implement; a null getGroupId stops either request from being sent.
     */
    interface OnFragmentInteractionListener {
        fun getGroupId(): String?
        fun setTitle(text: String)
        fun hideEditButton()
        fun onBackPressed()
        fun finish()
    }

    companion object {
        private const val ARG_GROUP_MEMBER_ID = "ARG_GROUP_MEMBER_ID"
        private const val ARG_GROUP_ITEM = "ARG_GROUP_ITEM"
        private const val ARG_IS_EDIT = "ARG_IS_EDIT"

        /**
         * This version stores no member item, so the screen shows no header and no prefilled
         * switches.
         */
        @JvmStatic
        fun newInstance(memberId: String, isEdit: Boolean) =
                FragmentGroupManagerPermission().apply {
                    arguments = Bundle().apply {
                        putString(ARG_GROUP_MEMBER_ID, memberId)
                        putBoolean(ARG_IS_EDIT, isEdit)
                    }
                }

        /**
         * Also stores the item, which drives the header and, when isEdit is true, the prefilled
         * switches. onCreate reads it back as a Serializable cast to GroupMemberItem.
         */
        fun newInstance(memberId: String, isEdit: Boolean, item: GroupMemberItem) =
                FragmentGroupManagerPermission().apply {
                    arguments = Bundle().apply {
                        putString(ARG_GROUP_MEMBER_ID, memberId)
                        putBoolean(ARG_IS_EDIT, isEdit)
                        putSerializable(ARG_GROUP_ITEM, item)
                    }
                }
    }
}

/*
 * Shows a group's permission switches, saves the edited values back to the server and can clear
 * the group's chat history. The host activity must implement OnFragmentInteractionListener, which
 * supplies the title, admin flag, group item and id, and receives navigation and result calls.
 * onCreateView sets which blocks are visible, wires the click handlers, then loads the current
 * settings with getGroupAuthAPI. Each API call strips ".0" from the group id, runs the request on
 * the IO dispatcher and skips all UI work if the fragment is no longer added; a 401 response makes
 * the host finish.
 */
package com.py.hichat.contacts.group

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupPermissionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentGroupPermission.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentGroupPermission : BaseFragment() {
    /**
     * Assigned in onCreateView; the API callbacks use it only after checking isAdded.
     */
    private lateinit var mBinding: FragmentGroupPermissionBinding
    private var mGroupItem: GroupItem? = null

    /**
     * Set in onAttach and cleared in onDetach, so every use goes through a safe call.
     */
    var mListener: OnFragmentInteractionListener? = null

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener, so later
     * code can assume a host exists while attached.
     */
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupPermissionBinding.inflate(inflater, container, false)
        mListener?.let {
            val title = getString(R.string.group_permission_title)
            it.setTitle(title)
            it.hideEditButton()
            // Admins see every block; other users see only the ban-post block, and the commit
            // button stays hidden, so they cannot save.
            if (it.isAdmin()) {
                mBinding.llAdminBlock.visibility = View.VISIBLE
                mBinding.llMuteBlock.visibility = View.VISIBLE
                mBinding.llManagerSettingBlock.visibility = View.VISIBLE
                mBinding.llBanPostBlock.visibility = View.VISIBLE
                mBinding.llWordBlock.visibility = View.VISIBLE
                mBinding.tvCommitSetting.visibility = View.VISIBLE
                mBinding.llChatBlock.visibility = View.VISIBLE
                mBinding.rlShowGroupHistory.visibility = View.VISIBLE
            } else {
                mBinding.llAdminBlock.visibility = View.GONE
                mBinding.llMuteBlock.visibility = View.GONE
                mBinding.llManagerSettingBlock.visibility = View.GONE
                mBinding.llBanPostBlock.visibility = View.VISIBLE
                mBinding.llWordBlock.visibility = View.GONE
                mBinding.tvCommitSetting.visibility = View.GONE
                mBinding.llChatBlock.visibility = View.GONE
                mBinding.rlShowGroupHistory.visibility = View.GONE
            }
        }

        // If the host returns null, mGroupItem keeps its previous value, which is null on first
        // creation.
        mListener?.getItem()?.let {
            mGroupItem = it
        }
        mGroupItem?.let { group ->
            Log.e("isManager",group.isManager.toString())
            val authority = group.authority
            Log.e("banUserPost",authority?.banUserPost.toString())
            Log.e("disabledWord",authority?.disabledWord.toString())

            // A manager's own authority then overrides the visibility. For example, banUserPost
            // true and disabledWord false shows the mute block, hides the word block and shows the
            // ban-post block. If either flag is true the ban-post block is shown.
            if (group.isManager == true && authority != null) {
                if ( authority.banUserPost) {
                    mBinding.llMuteBlock.visibility = View.VISIBLE
                } else {
                    mBinding.llMuteBlock.visibility = View.GONE
                }
                if (authority.disabledWord) {
                    mBinding.llWordBlock.visibility = View.VISIBLE
                } else {
                    mBinding.llWordBlock.visibility = View.GONE
                }
                if (authority.disabledWord || authority.banUserPost) {
                    mBinding.llBanPostBlock.visibility = View.VISIBLE
                } else {
                    mBinding.llBanPostBlock.visibility = View.GONE
                }
            }
        }

        // 눌렀을때
        mBinding.swhDisplayNickname.setOnCheckedChangeListener { _, isCheck ->
            setEditNickname(isCheck)
        }

        // Called after the display-nickname listener is registered, so setting that switch from
        // the response also runs setEditNickname.
        getGroupAuthAPI()

        // 管理员设置点击事件
        mBinding.rlManagerSetting.setOnClickListener {
            mListener?.toManagerSetting()
        }

        // 禁言设置点击事件
        mBinding.rlMuteSetting.setOnClickListener {
            mListener?.toMuteSetting()
        }

        mBinding.rlWordsSetting.setOnClickListener {
            mListener?.toWordsSetting()
        }

        // 设置群组权限
        mBinding.tvCommitSetting.setOnClickListener {
            setGroupAuthAPI()
        }

        // 清空群组消息
        mBinding.rlChatDelete.setOnClickListener {
            val builder = WarningDialogFragment.Builder(requireActivity())
            builder.setType(WarningDialogFragment.Type.WARNING)
            builder.setContent(R.string.group_delete_chat)
            builder.setSubContent(getString(R.string.group_delete_chat_confirm))
            builder.setNegativeButton(R.string.common_cancel, null)
            builder.setPositiveButton(R.string.common_ok) { _ ->
                deleteChatHistoryAPI()
            }
            builder.show()
        }

        return mBinding.root
    }

    /**
     * Unchecks the modify-nickname switch on every call, so turning display-nickname off or on
     * always clears nickname editing. The modify row is shown only while display-nickname is on.
     */
    private fun setEditNickname(isShow : Boolean) {
        mBinding.swhModifyNickname.isChecked = false
        if (isShow) {
            mBinding.rlModifyNickname.visibility = View.VISIBLE
        } else {
            mBinding.rlModifyNickname.visibility = View.GONE
        }
    }

    /**
     * リスナーとしてこの fragment に必要
     * ホストアクティビティは実4装する必要のある
     * インタラクションメソッド を含むインターフェース
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()
        fun setTitle(text: String)
        fun toMuteSetting()
        fun toManagerSetting()
        fun toWordsSetting()
        /**
         * May return null; onCreateView then skips the manager overrides.
         */
        fun getItem() : GroupItem?
        fun getGroupId() : String?
        fun isAdmin() : Boolean
        fun hideEditButton()
        /**
         * Called only after a successful save, with the same nickname values that were sent.
         */
        fun setAnonymousGroupAuth(showGroupNumber : Boolean, editGroupNickname : Boolean)
        fun finish()
    }

    // 群組資訊查詢
    private fun getGroupAuthAPI(){
        // With no group id, returns before showing the loading indicator, so there is nothing to
        // dismiss.
        val groupId : String = mListener?.getGroupId()?:return

        showLoading()

        // The new scope is not tied to the fragment lifecycle, so the isAdded check below is what
        // stops the callback from touching the binding or resources after the fragment is
        // detached.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope.launch {
            val result : String = withContext(Dispatchers.IO) {
                // The id is sent without ".0", e.g. "123.0" becomes "123".
                UtilAPI.getGroupAuth(groupId.replace((".0"),""))
            }

            if(!isAdded){
                return@launch
            }

            disLoading()
            if(result.isNotEmpty()){
                // Response codes: 200 is success, 401 finishes the host, and any other code shows
                // the message resource in strRes.
                val res = Gson().fromJson(result, ResponseBean::class.java)
                if (res.code == 200) {
                    res.data?.let {
                        // data arrives as an untyped object, so it is serialized back to JSON and
                        // parsed again as ModelGroupAuth.
                        val json = Gson().toJson(it)
                        val item = Gson().fromJson(json, ModelGroupAuth::class.java)
                        mBinding.swhPermissionCheckMember.isChecked = item.checkUserInfo
                        mBinding.swhPermissionPinMsg.isChecked = item.pin
                        mBinding.swhPermissionMsg.isChecked = item.sendMessage
                        mBinding.swhPermissionMsgImage.isChecked = item.sendImage
                        mBinding.swhPermissionMsgLink.isChecked = item.sendLink
                        mBinding.swhDisplayNickname.isChecked = item.showGroupNumber
                        setEditNickname(item.showGroupNumber)
                        // Must come after setEditNickname, which resets this switch to false; in
                        // the reverse order the loaded value would be lost.
                        mBinding.swhModifyNickname.isChecked = item.editGroupNickname
                        mBinding.swhPermissionStartCall.isChecked = item.startGroupCall
                        mBinding.swhShowGroupHistory.isChecked = item.wholeHistory
                    }
                } else if(res.code == 401){
                    mListener?.finish()
                } else {
                    showMsg(getString(res.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    // 群組權限變更
    private fun setGroupAuthAPI(){
        // The payload is built from the switches as they are when the commit button is tapped.
        val groupId : String = mListener?.getGroupId() ?: return

        showLoading()
        val jsonObj = JSONObject()
        jsonObj.put("sendMessage", mBinding.swhPermissionMsg.isChecked)
        jsonObj.put("sendImage", mBinding.swhPermissionMsgImage.isChecked)
        jsonObj.put("sendLink", mBinding.swhPermissionMsgLink.isChecked)
        jsonObj.put("checkUserInfo", mBinding.swhPermissionCheckMember.isChecked)
        jsonObj.put("pin", mBinding.swhPermissionPinMsg.isChecked)
        jsonObj.put("showGroupNumber", mBinding.swhDisplayNickname.isChecked)
        // Nickname editing is sent as false whenever display-nickname is off, whatever the modify
        // switch shows.
        jsonObj.put("editGroupNickname", if(mBinding.swhDisplayNickname.isChecked) mBinding.swhModifyNickname.isChecked else false)
        jsonObj.put("startGroupCall", mBinding.swhPermissionStartCall.isChecked)

        // Only admins send wholeHistory, so a non-admin request leaves that setting out of the
        // payload.
        if (mListener?.isAdmin() == true) {
            jsonObj.put("wholeHistory", mBinding.swhShowGroupHistory.isChecked)
        }

        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope.launch {
            val result : String = withContext(Dispatchers.IO) {
                UtilAPI.setGroupAuth(groupId.replace((".0"),""),jsonObj)
            }

            if(!isAdded){
                return@launch
            }

            disLoading()
            if(result.isNotEmpty()){
                val res = Gson().fromJson(result, ResponseBean::class.java)
                if (res.code == 200) {
                    // Repeats the nickname rule used for the payload, so the host gets the same
                    // values the server accepted.
                    mListener?.setAnonymousGroupAuth(mBinding.swhDisplayNickname.isChecked, if(mBinding.swhDisplayNickname.isChecked) mBinding.swhModifyNickname.isChecked else false)
                    showMsg(getString(res.strRes))
                } else if(res.code == 401){
                    mListener?.finish()
                } else {
                    showMsg(getString(res.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * Runs only from the confirmation dialog's positive button.
     */
    private fun deleteChatHistoryAPI(){
        val groupId : String = mListener?.getGroupId() ?: return

        showLoading()

        // As in the other calls, this scope is not cancelled with the fragment, and the isAdded
        // check guards the UI work.
        val scope : CoroutineScope = MainScope()
        scope.launch {
            val result : String = withContext(Dispatchers.IO) {
                UtilAPI.deleteChatHistory(groupId.replace(".0",""))
            }
            if(!isAdded){
                return@launch
            }

            disLoading()

            if(result.isNotEmpty()){
                val res = Gson().fromJson(result, ResponseBean::class.java)
                if (res.code == 200) {
                    // On success the user gets a success dialog whose OK button only closes it.
                    val builder = WarningDialogFragment.Builder(requireActivity())
                    builder.setType(WarningDialogFragment.Type.SUCCESS)
                    builder.setContent(R.string.msg_delete_done)
                    builder.setPositiveButton(R.string.common_ok) { _ ->
                    }
                    builder.show()
                } else if(res.code == 401) {
                    mListener?.finish()
                } else {
                    showMsg(getString(res.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; the fragment gets all of its data from the host through the
         * listener.
         */
        @JvmStatic
        fun newInstance() = FragmentGroupPermission()
    }
}

/*
 * Shows and drives a group's info screen: the header, the action rows, the controls that depend on
 * the user's role, the notification switch and the live-stream state. The host activity supplies
 * the group and nickname and does the navigation through OnFragmentInteractionListener. Server
 * calls go through APIImplemetClass on the IO dispatcher, and their JSON is parsed with Gson back
 * on the main thread. On resume the fragment registers for socket events and starts two chains:
 * the search call leads to the live-stream check, and the auth call leads to the member-list call,
 * which refreshes the caller's roles in mGroupItem and then reruns the search chain. Socket events
 * about authority or live streams rerun parts of these chains, and every response handler returns
 * early once the fragment is no longer added.
 */
package com.py.hichat.contacts.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityShowImage
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupLinkItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelGroupCall
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.models.ModelGroupStream
import com.py.hichat.models.ModelLinkList
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ModelSearchGroup
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.util.WarningDialogFragment
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupFunctionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the socket callback, but only onMessage(HistoryItem) does any work.
 */
class FragmentGroupFunction : BaseFragment(),UtilWebSocket.WebSocketCallBack{
    /**
     * Set in onAttach and cleared in onDetach, so calls made through ?. after detaching do
     * nothing.
     */
    private var mListener: OnFragmentInteractionListener? = null
    lateinit var mBinding: FragmentGroupFunctionBinding
    lateinit var mGroupItem: GroupItem
    private var mIsStreamable = false
    /**
     * The name sent with a group call. groupListMemberAPI fills it from the current user's member
     * entry, and it stays empty until that call succeeds.
     */
    private var mDisplayName = ""
    // the screen's server calls, run through the request pieces for this screen's group
    private val APIImplemetClass = APIImplemetClass(this)
    /**
     * Both the member screen and the permission screen are launched through this one launcher.
     * Either one returning RESULT_OK passes its KEY_MEMBER_CHANGED flag to the host.
     */
    private val memberActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result must carry extras, because the !! throws when data or extras
                // are null. A missing key reads as false.
                val isChanged = it.data?.extras?.getBoolean("KEY_MEMBER_CHANGED", false)!!
                mListener?.hasMemberChanged(isChanged)
            }
        }

    /**
     * The host activity must implement this. The fragment takes its group and nickname from it and
     * hands it every navigation and every change of role or permission.
     */
    interface OnFragmentInteractionListener {
        fun getGroupItem() : GroupItem
        fun getNickName() : String
        fun toEditFragment()
        fun toGroupLinkFragment()
        fun toGroupChat(
            groupId: String,
            groupName: String,
            icon: String,
            isChangeBackground: Boolean = false,
        )
        fun toGroupStreamSetting(
            groupId: String,
            groupName: String,
            icon: String?,
        )
        fun onBackPressed()
        fun checkMemberIsCalling(
            id: String,
            isVoiceCall: Boolean,
            isGroup: Boolean,
            groupName: String,
            isJoinCall: Boolean,
            displayName: String
        )

        fun isShowEditButton(isShow: Boolean)
        fun setTitle(text: String)
        fun toChangeAdmin()
        fun hasMemberChanged(isChanged: Boolean)
        fun setAdminLeave(isLeave: Boolean)
        fun finish()
        fun toChangeNickname()
        fun setAnonymousGroupAuth(showGroupNumber: Boolean, editGroupNickname: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once, rather than
        // failing later at the !! in onCreateView.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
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
        mBinding = FragmentGroupFunctionBinding.inflate(inflater, container, false)

        // The host must already hold the group when the view is created, or the !! throws.
        mGroupItem = mListener?.getGroupItem()!!
        mListener?.isShowEditButton(true)
        mListener?.setTitle("")

        // The count drops a trailing ".0", so "12.0" shows as 12. After the member list loads,
        // groupListMemberAPI rewrites this text with the pending-invitation count.
        mBinding.tvGroupName.text = String.format(getString(R.string.group_anonymous_manager_nickname_format),
            mGroupItem.groupName, mGroupItem.memberCount?.replace(".0", ""))

        // With no icon, a coloured tile shows the first letter of the name. With an icon, the
        // image shows and opens full size when tapped.
        if (mGroupItem.icon.isNullOrBlank()){
            mBinding.cardView.visibility = View.VISIBLE
            mBinding.sdvPic.visibility = View.GONE
            // Taking a whole code point keeps a leading emoji or other surrogate pair intact. The
            // name must be non-empty, because codePointAt(0) throws on an empty string.
            mBinding.tvNameFirst.text = String(Character.toChars(mGroupItem.groupName.codePointAt(0)))
            mBinding.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mGroupItem.groupName)))
        }else{
            mBinding.cardView.visibility = View.GONE
            mBinding.sdvPic.visibility = View.VISIBLE
            mBinding.sdvPic.setImageURI(UtilTools.replaceHost(mGroupItem.icon))
            mBinding.sdvPic.setOnClickListener {
                UtilTools.changeActivity(requireContext(), ActivityShowImage::class.java, Bundle().apply {
                    putString("KEY_URL_IMAGE", UtilTools.replaceHost(mGroupItem.icon))
                })
            }
        }

        Log.e("isAdmin", mGroupItem.isAdmin.toString())
        Log.e("isManager", mGroupItem.isManager.toString())


        mBinding.llEditInfo.setOnClickListener {
            mListener?.toEditFragment()
        }

        // The edit-info row stays hidden even though a click handler is set above.
        mBinding.llEditInfo.visibility = View.GONE


        mBinding.rlSendMsg.setOnClickListener {
            mListener?.toGroupChat(mGroupItem.groupId, mGroupItem.groupName, UtilTools.replaceHost(mGroupItem.icon))
        }

        mBinding.rlSettingChatBackground.setOnClickListener {
            // The same chat navigation as sending a message, but with isChangeBackground set so
            // the host opens the background setting.
            mListener?.toGroupChat(mGroupItem.groupId, mGroupItem.groupName, UtilTools.replaceHost(mGroupItem.icon), true)
        }

        mBinding.rlVideoCall.setOnClickListener {
            getGroupCallAPI(false)
        }

        mBinding.rlVoiceCall.setOnClickListener {
            getGroupCallAPI(true)
        }

        mBinding.rlSearchMsg.setOnClickListener {
            showMsgNotImple()
        }

        mBinding.rlCheckImg.setOnClickListener {
            val bundle = Bundle()
            // The groupId drops its ".0" here as well: "345.0" becomes "345".
            bundle.putString("KEY_CONTACT_ID", mGroupItem.groupId.replace(".0", ""))
            bundle.putString("KEY_DISPLAY_NAME", mGroupItem.groupName)
            bundle.putBoolean("KEY_IS_GROUP", true)
            UtilTools.changeActivity(requireContext(), ActivityPictureList::class.java, bundle)
        }

        mBinding.rlGroupMember.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("KEY_GROUP_ITEM", mGroupItem)
            val intent = Intent()
            intent.putExtras(bundle)
            intent.setClass(requireContext(), ActivityGroupMember::class.java)
            memberActivity.launch(intent)
        }

        mBinding.rlGroupLink.setOnClickListener {
            mListener?.toGroupLinkFragment()
        }

        mBinding.rlLeaveGroup.setOnClickListener {
            showConfirmDialog(mGroupItem.isAdmin)
        }

        // Admins get the permission and change-management rows. The manager check below may show
        // the permission row again for non-admins.
        if (mGroupItem.isAdmin){
            mBinding.rlChangeManagement.setOnClickListener {
                mListener?.toChangeAdmin()
            }
            permissionClick()
            mBinding.rlPermission.visibility = View.VISIBLE
            mBinding.rlChangeManagement.visibility = View.VISIBLE
        }else{
            mBinding.rlPermission.visibility = View.GONE
            mBinding.rlChangeManagement.visibility = View.GONE
        }

        // A manager sees the permission row only when its authority allows muting words or banning
        // posts. With a null authority the row keeps what the admin branch set.
        if (mGroupItem.isManager){
            val authority = mGroupItem.authority
            if (authority != null){
                if (authority.disabledWord || authority.banUserPost){
                    mBinding.rlPermission.visibility = View.VISIBLE
                    permissionClick()
                }else{
                    mBinding.rlPermission.visibility = View.GONE
                }
            }
        }

        mBinding.imgEndLive.setOnClickListener {
            WarningDialogFragment.Builder(requireActivity())
                .setType(WarningDialogFragment.Type.WARNING)
                .setContent(R.string.group_live_end_confirm)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok) {
                    endLiveStreamAPI()
                }
                .show()
        }

        // isPressed lets only user taps reach the server. The code that sets isChecked in
        // searchGroupByIdAPI and setContactPromptAPI does not start a request.
        mBinding.swNotification.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed){
                setContactPromptAPI()
            }
        }

        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        // The advanced block stays hidden from pause until getGroupLiveStreamAPI has a response
        // again after resume.
        mBinding.llAdvanceFunction.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment for socket events again each time it comes to the front. The two
        // fetches that follow run at the same time.
        UtilWebSocket.getInstance()?.setSocketIOCallBack(this)
        searchGroupByIdAPI()
        getGroupAuthAPI()
    }

    /**
     * Only sets the click handler. Visibility is handled by the caller.
     */
    private fun permissionClick(){
        mBinding.rlPermission.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("KEY_GROUP_ITEM", mGroupItem)
            val intent = Intent()
            intent.putExtras(bundle)
            intent.setClass(requireContext(), ActivityGroupPermission::class.java)
            memberActivity.launch(intent)
        }
    }

    /**
     * Both branches leave through the same request. Admins see an extra sub-message.
     */
    private fun showConfirmDialog(isAdmin : Boolean){
        if (isAdmin) {
            WarningDialogFragment.Builder(requireActivity())
                .setType(WarningDialogFragment.Type.WARNING)
                .setContent(R.string.group_management_leave_msg)
                .setSubContent(getString(R.string.group_management_leave_msg_sub))
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok) {
                    groupLeaveAPI()
                }
                .show()
        }else{
            WarningDialogFragment.Builder(requireActivity())
                .setType(WarningDialogFragment.Type.WARNING)
                .setContent(R.string.group_leave_msg)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok) {
                    groupLeaveAPI()
                }
                .show()
        }

    }

    /**
     * On code 200 this pushes the anonymity flags to the host, shows the host's nickname, sets up
     * the anonymous-nickname row and then calls groupListMemberAPI with the same model. A 401
     * finishes the activity, and an empty body shows a system error.
     */
    private fun getGroupAuthAPI(){
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.fetchGroupAuth()
            }
            // The coroutine can resume after the fragment is detached. requireActivity, getString
            // and the binding need it attached, so the result is dropped.
            if (!isAdded) return@launch

            if (result.isNotEmpty()) {
                val bean = Gson().fromJson(result, ResponseBean::class.java)
                if (bean.code == 200) {
                    // Gson gives bean.data as a generic value. Turning it back into JSON lets it
                    // be parsed again as a typed model.
                    val json = Gson().toJson(bean.data)
                    if (json!=null){
                        val model = Gson().fromJson(json, ModelGroupAuth::class.java)
                        Log.e("getGroupAuthAPI editGroupNickname", model.editGroupNickname.toString())
                        Log.e("getGroupAuthAPI showGroupNumber", model.showGroupNumber.toString())

                        mListener?.setAnonymousGroupAuth(model.showGroupNumber, model.editGroupNickname)
                        mBinding.tvNickNamePreview.text = mListener?.getNickName()
                        if (model.showGroupNumber){
                            mBinding.rlGroupAnonymous.visibility = View.VISIBLE
                            if (model.editGroupNickname) {
                                mBinding.imgEditNicknameArrow.visibility = View.VISIBLE
                            } else {
                                mBinding.imgEditNicknameArrow.visibility = View.GONE
                            }

                            // The row can be tapped either way, but it opens the nickname editor
                            // only when editGroupNickname is true, which matches the arrow shown
                            // above.
                            mBinding.rlGroupAnonymous.setOnClickListener {
                                if (model.editGroupNickname)
                                    mListener?.toChangeNickname()
                            }


                        }else{
                            mBinding.rlGroupAnonymous.visibility = View.GONE
                        }

                        groupListMemberAPI(model)
                    }
                } else if (bean.code == 401) {
                    requireActivity().finish()
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * Takes the auth model so that call and nickname rules can combine group-wide flags with the
     * current user's own entry.
     */
    private fun groupListMemberAPI(model : ModelGroupAuth){
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.fetchGroupListMember()
            }
            if (!isAdded) return@launch

            if (result.isNotEmpty()) {
                val bean = Gson().fromJson(result, ResponseBean::class.java)
                if (bean.code == 200) {
                    val json = Gson().toJson(bean.data)
                    val modelGroupListMember = Gson().fromJson(json, ModelGroupListMember::class.java)
                    var pendingCount = 0
                    for (i in 0 until modelGroupListMember.list.size){
                        // Members with invitationStatus above 0 are counted as pending. With three
                        // such members the header ends in 3.
                        if (modelGroupListMember.list[i].invitationStatus > 0){
                            pendingCount += 1
                        }
                        // Only the logged-in user's entry updates roles, the display name and the
                        // call and link rows.
                        if (modelGroupListMember.list[i].username == LoginInfoData.username){
                            // Refreshing the roles here, before searchGroupByIdAPI runs below,
                            // lets the live-row check use the server's current roles.
                            mGroupItem.isAdmin = modelGroupListMember.list[i].isAdmin
                            mGroupItem.isManager = modelGroupListMember.list[i].isManager
                            if (model.showGroupNumber){
                                // If editGroupNickname is true, a set groupNickname wins.
                                // Otherwise, or when that nickname is null, the name is built from
                                // the group number, so "7.0" is formatted with 7.
                                mDisplayName = if (model.editGroupNickname){
                                    modelGroupListMember.list[i].groupNickname ?: String.format(getString(R.string.group_anonymous_member_number_format),
                                        modelGroupListMember.list[i].groupNumber.replace(".0", ""))
                                }else{
                                    String.format(getString(R.string.group_anonymous_member_number_format),
                                        modelGroupListMember.list[i].groupNumber.replace(".0", ""))
                                }
                            }else{
                                mDisplayName = LoginInfoData.nickname
                            }

                            // Admins always see the call block and the link row. A manager follows
                            // their own authority, so startGroupCall from either the authority or
                            // the group opens calls, and addUser controls the link row. Plain
                            // members never see the link row and follow the group's
                            // startGroupCall.
                            if (modelGroupListMember.list[i].isAdmin){
                                mBinding.llCallBlock.visibility = View.VISIBLE
                                mBinding.rlGroupLink.visibility = View.VISIBLE
                                getGroupLinkAPI()
                            }else{
                                if (modelGroupListMember.list[i].isManager){
                                    val authority = modelGroupListMember.list[i].authority
                                    // A manager with a null authority leaves both rows as they
                                    // were.
                                    if (authority != null){
                                        if (authority.startGroupCall || model.startGroupCall){
                                            mBinding.llCallBlock.visibility = View.VISIBLE
                                        }else{
                                            mBinding.llCallBlock.visibility = View.GONE
                                        }

                                        if (authority.addUser){
                                            getGroupLinkAPI()
                                        }
                                        mBinding.rlGroupLink.visibility = if (authority.addUser) View.VISIBLE else View.GONE
                                    }
                                }else{
                                    mBinding.rlGroupLink.visibility = View.GONE
                                    if (model.startGroupCall){
                                        mBinding.llCallBlock.visibility = View.VISIBLE
                                    }else{
                                        mBinding.llCallBlock.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }

                    mBinding.tvGroupName.text = String.format(getString(R.string.group_anonymous_manager_nickname_format),
                        mGroupItem.groupName, pendingCount.toString())

                    // Rerun so the live row and notification switch match the roles just
                    // refreshed.
                    searchGroupByIdAPI()
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    private fun groupLeaveAPI(){
        // The loader is dismissed only after the isAdded check, so a detached fragment leaves it
        // to the fragment's teardown.
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.leaveGroup()
            }
            if (!isAdded) return@launch
            disLoading()
            if (result.isNotEmpty()) {
                val bean = Gson().fromJson(result, ResponseBean::class.java)
                if (bean.code == 200) {
                    // The host is told setAdminLeave(true) on any successful leave, admin or not.
                    mListener?.setAdminLeave(true)
                    // The dialog cannot be cancelled, so the user must press OK, which goes back
                    // through the host.
                    WarningDialogFragment.Builder(requireActivity())
                        .setCancelable(false)
                        .setType(WarningDialogFragment.Type.SUCCESS)
                        .setContent(R.string.group_leave_done)
                        .setPositiveButton(R.string.common_ok) {
                            mListener?.onBackPressed()
                        }
                        .show()
                } else if (bean.code == 401) {
                    mListener?.finish()
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * True comes from the voice row and false from the video row.
     */
    private fun getGroupCallAPI(isAudioCall: Boolean) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.fetchGroupCall()
            }
            if (!isAdded) return@launch

            if (result.isNotEmpty()) {
                val bean = Gson().fromJson(result, ResponseBean::class.java)
                if (bean.code == 200) {
                    val json = Gson().toJson(bean.data)
                    if (json!=null){
                        val model = Gson().fromJson(json, ModelGroupCall::class.java)
                        Log.e("model isCalling ", model.isCalling.toString())
                        Log.e("model type ", model.type)
                        Log.e("model memberId ", model.memberId)
                        // model.isCalling becomes isJoinCall, so the host can tell joining a
                        // running call apart from starting one.
                        mListener?.checkMemberIsCalling(
                            mGroupItem.groupId.replace(".0", ""), isAudioCall, true, mGroupItem.groupName, model.isCalling, mDisplayName
                        )
                    }
                } else if (bean.code == 401) {
                    requireActivity().finish()
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * On success this stores isStreamable and sets the live row. Only admins and managers can see
     * it, and only for a streamable group. It then syncs the switch to the prompt setting and
     * starts the live-stream check.
     */
    private fun searchGroupByIdAPI() {
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.searchGroupById()
            }
            if (!isAdded) return@launch
            if (result.isNotEmpty()) {
                val bean = Gson().fromJson(result, ResponseBean::class.java)
                if (bean.code == 200) {
                    val json = Gson().toJson(bean.data)
                    if (json!=null) {
                        val model = Gson().fromJson(json, ModelSearchGroup::class.java)
                        mIsStreamable = model.isStreamable
                        if (mGroupItem.isAdmin || mGroupItem.isManager){
                            if (model.isStreamable){
                                mBinding.rlGroupLive.visibility = View.VISIBLE
                            }else{
                                mBinding.rlGroupLive.visibility = View.GONE
                            }
                        }else{
                            mBinding.rlGroupLive.visibility = View.GONE
                        }
                        mBinding.swNotification.isChecked = model.setting.prompt

                        getGroupLiveStreamAPI()
                    }
                } else if (bean.code == 401) {
                    requireActivity().finish()
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    private fun getGroupLiveStreamAPI(){
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.fetchGroupLiveStream()
            }
            if (!isAdded) return@launch
            if (result.isNotEmpty()) {
                // Parsed as ModelGroupStream, not ResponseBean. Code 200 is read as a live stream
                // in progress, and every other code, 401 included, as no stream.
                val bean = Gson().fromJson(result, ModelGroupStream::class.java)
                if (bean.code == 200) {
                    // The call block hides while a stream is live. groupListMemberAPI shows it
                    // again through the auth chain.
                    mBinding.llCallBlock.visibility = View.GONE
                    if (mGroupItem.isAdmin || mGroupItem.isManager){
                        mBinding.imgEndLive.visibility = View.VISIBLE
                        setLiveEvent(true)
                    }else{
                        mBinding.imgEndLive.visibility = View.GONE
                        setLiveEvent(false)
                    }

                } else {
                    mBinding.imgEndLive.visibility = View.GONE
                    setLiveEvent(false)
                }
                // Any non-empty response shows the advanced block again after onPause hid it.
                mBinding.llAdvanceFunction.visibility = View.VISIBLE
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }


    /**
     * Asks for confirmation first through the imgEndLive dialog.
     */
    private fun endLiveStreamAPI(){
        showLoading()
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.endLiveStream()
            }
            if (!isAdded) return@launch
            disLoading()
            if (result.isNotEmpty()) {
                val bean = Gson().fromJson(result, ResponseBean::class.java)
                if (bean.code == 200) {
                    mBinding.imgEndLive.visibility = View.GONE
                    setLiveEvent(false)
                    // Rerunning the auth chain restores the call block, which was hidden while the
                    // stream was live.
                    getGroupAuthAPI()
                } else if (bean.code == 401) {
                    mListener?.finish()
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    private fun getGroupLinkAPI() {
        MainScope().launch {
            val rep = withContext(Dispatchers.IO) {
                APIImplemetClass.fetchGroupLink()
            }
            if (!isAdded) return@launch

            if (rep.isNotEmpty()) {
                val bean = Gson().fromJson(rep, ModelLinkList::class.java)
                when(bean.code){
                    200 -> {
                        // Only the first link is read, so a successful response must hold at least
                        // one entry or indexing throws.
                        val json = Gson().toJson(bean.data[0])
                        if (json!=null) {
                            val item = Gson().fromJson(json, GroupLinkItem::class.java)
                            Log.e("isEnabled", item.isEnabled.toString())
                            mBinding.tvGroupLinkEnable.setText(if (item.isEnabled) R.string.common_enable  else R.string.common_disable)
                        }
                    }
                    401 -> requireActivity().finish()
                    else -> {
                        showMsg(getString(bean.strRes))
                    }
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * Fired only by a user tap on the switch.
     */
    private fun setContactPromptAPI(){
        showLoading()
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                APIImplemetClass.setContactPrompt()
            }
            if (!isAdded) return@launch
            disLoading()
            if (result.isNotEmpty()) {
                val bean = Gson().fromJson(result, ResponseBean::class.java)
                if (bean.code == 200) {
                    // On success the server message is shown. An empty result shows an error and
                    // puts the switch back.
                    showMsg(getString(bean.strRes))
                } else if (bean.code == 401) {
                    mListener?.finish()
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                // The switch already moved when tapped, so flipping it back restores the value
                // shown before the tap.
                mBinding.swNotification.isChecked = !mBinding.swNotification.isChecked
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /**
     * Replaces the live row's click handler each time. While a stream is live a tap does nothing,
     * and otherwise it opens the stream settings.
     */
    private fun setLiveEvent(isLiving: Boolean){
        mBinding.rlGroupLive.setOnClickListener {
            if (!isLiving) {
                mListener?.toGroupStreamSetting(mGroupItem.groupId, mGroupItem.groupName, mGroupItem.icon)
            }
        }
    }

    companion object {

        /**
         * Takes no arguments, because the group comes from the host through getGroupItem.
         */
        fun newInstance() =
            FragmentGroupFunction()
    }

    /**
     * Socket open, close, errors, plain-text messages and ModelMessage need no handling on this
     * screen.
     */
    override fun onOpen() {

    }

    override fun onClose() {

    }

    override fun onConnectError(t: Throwable) {

    }

    override fun onMessage(message: String) {

    }

    override fun onMessage(message: HistoryItem) {
        // The authority event's toChatId carries a "g" prefix. "g345" is stripped to "345" and
        // compared with groupId "345.0" after its ".0" is removed, and only a match reloads
        // permissions.
        if (message.chatType == EnumChatType.SRV_GROUP_AUTHORITY.type || message.chatType == EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type){
            val srvId = message.toChatId.replace("g", "")
            if (srvId == mGroupItem.groupId.replace(".0", "")){
                getGroupAuthAPI()
            }
        }else if(message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type || message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type){
            getGroupLiveStreamAPI()
        }
    }

    override fun onMessage(message: ModelMessage) {

    }
}

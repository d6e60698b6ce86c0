/*
 * Shows the action panel for one contact and sends the server requests that change how the
 * signed-in user relates to that contact. The host activity, through
 * OnFragmentInteractionListener, supplies the contact and the is-contact flag, and receives every
 * outcome: new block or contact state, finish, back, delete done and the call check. onCreateView
 * first decides which rows are visible from the contact's flags and the host's answers, then
 * attaches the click handlers. Each API method runs its request on the IO dispatcher, comes back
 * to the main thread, checks isAdded, parses a ResponseBean with Gson and branches on code 200,
 * 401 or anything else.
 */
package com.py.hichat.contacts

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes

import com.google.android.material.transition.platform.MaterialSharedAxis
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentContactFunctionBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_CONTACT = "ARG_CONTACT"

/**
 * All views are set up in onCreateView; the contact is held in mContact, and changes made here are
 * reported back through mListener rather than kept in this fragment.
 */
class FragmentContactFunction : BaseFragment() {

    /**
     * Assigned in onCreateView; the coroutine callbacks touch it only after checking isAdded.
     */
    lateinit var mBinding: FragmentContactFunctionBinding

    /**
     * Set only when the host's contact is non-null; every click handler and API method reads it.
     */
    private lateinit var mContact: ContactItem

    /**
     * Host reference, set in onAttach and cleared in onDetach, so every use goes through a safe
     * call.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * The host must implement the listener; otherwise a RuntimeException is thrown before any view
     * is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException(requireContext().toString()
                    + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * After detach the listener is null, so coroutine results that arrive later skip all host
     * calls.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared-axis Y transitions: exit runs forward when another screen covers this one,
        // reenter runs backward when it returns.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Default header is an edit button with a blank title; later branches may hide the button
        // again.
        mListener?.isShowEditButton(true)
        mListener?.setTitle("")
        mBinding = FragmentContactFunctionBinding.inflate(inflater, container, false)
        mListener?.contact?.let {
            mContact = it
            // Strips a trailing ".0" from ids that arrived as formatted doubles, so "123.0"
            // becomes "123"; the result is written back, so later uses see the clean id.
            mContact.contactId = mContact.contactId.replace(".0", "")
            // Own profile: hide the contact actions
            if (mContact.contactId == LoginInfoData.memberId.replace("u", "")) {
                // memberId carries a "u" prefix that is stripped before comparing, so a memberId
                // of "u123" matches contactId "123"; the same comparison guards the calling row
                // further down.
                mBinding.llContactFunction.visibility = View.GONE
                mBinding.llEditInfo.visibility = View.GONE
                mBinding.llCallingBlock.visibility = View.GONE
                mBinding.rlNotification.visibility = View.GONE
            } else {
                // Two flags decide the rows: isTwoWayContact first, then the host's getIsContact,
                // which runs after it and can hide the same rows again. For example,
                // isTwoWayContact true with getIsContact false still ends with rlSendMsg GONE.
                mBinding.llContactFunction.visibility = View.VISIBLE
                if (mContact.isTwoWayContact) {
                    mBinding.rlSendMsg.visibility = View.VISIBLE
                    mBinding.rlCheckImg.visibility = View.VISIBLE
                    mBinding.rlSettingChatBackground.visibility = View.VISIBLE
                    mBinding.rlNotification.visibility = View.VISIBLE
                } else {
                    mBinding.rlSendMsg.visibility = View.GONE
                    mBinding.rlCheckImg.visibility = View.GONE
                    mBinding.rlSettingChatBackground.visibility = View.GONE
                    mBinding.rlNotification.visibility = View.GONE
                }
                // The host decides between the delete row and the add row; llEditInfo ends GONE in
                // both branches, so it is never shown for another user.
                mListener?.let { listener ->
                    if (listener.getIsContact()) {
                        mBinding.rlDeleteContact.visibility = View.VISIBLE
                        mBinding.rlAddContact.visibility = View.GONE
                        mBinding.llEditInfo.visibility = View.GONE
                    } else {
                        mBinding.rlDeleteContact.visibility = View.GONE
                        mBinding.rlAddContact.visibility = View.VISIBLE
                        mBinding.llEditInfo.visibility = View.GONE
                        mBinding.llCallingBlock.visibility = View.GONE
                        mBinding.rlSendMsg.visibility = View.GONE
                        mBinding.rlCheckImg.visibility = View.GONE
                        mBinding.rlSettingChatBackground.visibility = View.GONE
                        mBinding.llCallingBlock.visibility = View.GONE
                        // A non-contact also loses the host's edit button, overriding the default
                        // set at the top.
                        mListener?.isShowEditButton(false)
                    }
                }
            }

            Log.e("canMute", mContact.canMute.toString())
            // Managers and admins get no mute row whatever canMute says; for others canMute
            // decides, and isMuteUser picks the label and handler from isBanPost.
            if (mContact.isManager || mContact.isAdmin) {
                mBinding.rlMuteUser.visibility = View.GONE
            } else {
                if (mContact.canMute) {
                    mBinding.rlMuteUser.visibility = View.VISIBLE
                    isMuteUser(mContact.isBanPost)
                } else {
                    mBinding.rlMuteUser.visibility = View.GONE
                }
            }

            // Customer service accounts get no block row.
            if (mContact.isCustomerService) {
                mBinding.rlBlockUser.visibility = View.GONE
            } else {
                mBinding.rlBlockUser.visibility = View.VISIBLE
            }

            // Set before the change listener is attached below, and that listener also ignores
            // changes that are not user presses.
            mBinding.swNotification.isChecked = it.setting.prompt
        }

        // Opens the chat page with the normalized id and flags; the icon key is put only when icon
        // is non-null, so the receiver finds the key absent rather than null.
        mBinding.rlSendMsg.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("KEY_CONTACT", mContact.contactId)
            bundle.putString("KEY_CONTACT_NAME", mContact.name)
            bundle.putBoolean("KEY_CONTACT_IS_BLOCK", mContact.isBlock)
            bundle.putBoolean("KEY_CONTACT_IS_CUSTOMER_SERVICE", mContact.isCustomerService)
            mContact.icon?.let { icon ->
                bundle.putString("KEY_CONTACT_ICON", icon)
            }
            UtilTools.changeActivity(requireContext(), ActivityChatPage::class.java, bundle)
        }

        mBinding.rlSearchMsg.setOnClickListener{

        }

        mBinding.rlCheckImg.setOnClickListener {
            val bundle = Bundle()
            // The picture list takes the "u"-prefixed form of the id, so "123" is sent as "u123",
            // with KEY_IS_GROUP false.
            bundle.putString("KEY_CONTACT_ID", "u${mContact.contactId}")
            bundle.putString("KEY_DISPLAY_NAME", mContact.name)
            bundle.putBoolean("KEY_IS_GROUP", false)
            UtilTools.changeActivity(requireContext(), ActivityPictureList::class.java, bundle)
        }

        mBinding.rlNotification.setOnClickListener {

        }


        // Runs after the visibility pass above and overrides it. A blocked contact loses the
        // calling, messaging, image and background rows and the edit button, and the block row
        // becomes an unblock action that calls blockDeleteAPI with no confirmation dialog.
        if (mContact.isBlock) {
            mBinding.tvBlockAction.setText(R.string.contacts_delete_block)
            mBinding.llCallingBlock.visibility = View.GONE
            mBinding.rlSendMsg.visibility = View.GONE
            mBinding.rlCheckImg.visibility = View.GONE
            mBinding.rlSettingChatBackground.visibility = View.GONE
            mListener?.isShowEditButton(false)
            mBinding.rlBlockUser.setOnClickListener {
                blockDeleteAPI()
            }
        } else {
            mBinding.tvBlockAction.setText(R.string.contacts_msg_block)
            // Not blocked: the calling row shows only when the host says contact and the contact
            // is two-way; the own profile skips this and keeps the GONE set earlier.
            if (mContact.contactId != LoginInfoData.memberId.replace("u", "")) {
                mListener?.let {
                    if (it.getIsContact() && mContact.isTwoWayContact) {
                        mBinding.llCallingBlock.visibility = View.VISIBLE
                    } else {
                        mBinding.llCallingBlock.visibility = View.GONE
                    }
                }
            }

            // Blocking goes through a confirmation dialog; only its OK button runs blockAddAPI.
            mBinding.rlBlockUser.setOnClickListener {
                val dialog = WarningDialogFragment.Builder(requireActivity())
                    .setType(WarningDialogFragment.Type.WARNING)
                    .setContent(
                        String.format(getString(R.string.contact_block_format), mContact.name))
                    .setSubContent(getString(R.string.contact_block_confirm))
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.common_ok) {
                        blockAddAPI()
                    }
                dialog.show()
            }
        }

        // Deleting is confirmed first, with the contact's name formatted into the warning.
        mBinding.rlDeleteContact.setOnClickListener {
            val dialog = WarningDialogFragment.Builder(requireActivity())
                .setType(WarningDialogFragment.Type.WARNING)
                .setContent(
                    String.format(getString(R.string.contact_delete_format), mContact.name))
                .setSubContent(getString(R.string.contact_delete_confirm))
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok) {
                    deleteContactAPI()
                }
            dialog.show()
        }

        // Adding is confirmed with a single line of content and no sub content.
        mBinding.rlAddContact.setOnClickListener {
            val dialog = WarningDialogFragment.Builder(requireActivity())
                .setType(WarningDialogFragment.Type.WARNING)
                .setContent(
                    String.format(getString(R.string.contacts_add_confirm), mContact.name))
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok) {
                    addContactAPI()
                }
            dialog.show()
        }

        // The second argument is isVoiceCall, so video passes false and voice passes true; isGroup
        // is false for both.
        mBinding.rlVideoCall.setOnClickListener {
            mListener?.checkMemberIsCalling(
                mContact.contactId.replace(".0", ""), false, false)
        }

        mBinding.rlVoiceCall.setOnClickListener {
            mListener?.checkMemberIsCalling(
                mContact.contactId.replace(".0", ""), true, false)
        }

        // Editing is handed to the host, which supplies the edit screen.
        mBinding.llEditInfo.setOnClickListener {
            mListener?.toEditFragment()
        }

        // Opens the same chat page as rlSendMsg, adding KEY_CONTACT_IS_SHOW_EDIT_BACKGROUND true
        // and the two-way flag.
        mBinding.rlSettingChatBackground.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("KEY_CONTACT", mContact.contactId)
            bundle.putString("KEY_CONTACT_NAME", mContact.name)
            bundle.putBoolean("KEY_CONTACT_IS_BLOCK", mContact.isBlock)
            bundle.putBoolean("KEY_CONTACT_IS_CUSTOMER_SERVICE", mContact.isCustomerService)
            bundle.putBoolean("KEY_CONTACT_IS_BLOCK", mContact.isBlock)
            bundle.putBoolean("KEY_CONTACT_IS_SHOW_EDIT_BACKGROUND", true)
            bundle.putBoolean("KEY_CONTACT_IS_TWO_WAY_CONTACT", mContact.isTwoWayContact)
            mContact.icon?.let { icon ->
                bundle.putString("KEY_CONTACT_ICON", icon)
            }
            UtilTools.changeActivity(requireContext(), ActivityChatPage::class.java, bundle)
        }

        // The isPressed check means only user taps send a request; setting isChecked in code, as
        // at startup or when setContactPromptAPI reverts the switch, does not start another call.
        mBinding.swNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                setContactPromptAPI()
            }
        }

        return mBinding.root
    }

    /**
     * The label and handler always offer the opposite of the current state: a muted member shows
     * the cancel text and a tap sends false. Each call replaces the click listener, so only one
     * handler is live.
     */
    private fun isMuteUser(isMuted: Boolean) {
        if (isMuted) {
            mBinding.tvMuteUser.setText(R.string.common_mute_member_cancel)
            mBinding.rlMuteUser.setOnClickListener {
                setBanPostPersonalAPI(false)
            }
        } else {
            mBinding.tvMuteUser.setText(R.string.common_mute_member)
            mBinding.rlMuteUser.setOnClickListener {
                setBanPostPersonalAPI(true)
            }
        }
    }

    /**
     * Shows loading, launches on a new MainScope and runs the request on IO. If the fragment is no
     * longer added when it returns, the result is dropped. Code 200 tells the host the contact is
     * blocked and shows the delete-done dialog, whose OK calls deleteDone; 401 asks the host to
     * finish; other codes show an error dialog with responseBean.strRes; an empty body shows the
     * system error.
     */
    private fun blockAddAPI() {
        showLoading()
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.blockAdd(mContact.contactId)
            }
            if (isAdded) {
                disLoading()

                if (response.isNotEmpty()) {
                    val responseBean =
                        Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        mListener?.setIsBlock(true)
                        showDeleteDoneDialog(R.string.contacts_block_done)
                    } else if (responseBean.code == 401) {
                        mListener?.finish()
                    } else {
                        val msg = getString(responseBean.strRes)
                        showErrDialog(msg)
                    }
                } else {
                    val msg = getString(R.string.err_system)
                    showMsg(msg)
                }
            }
        }
    }

    /**
     * Unblocking sends a one-element id list; on 200 the host is told the block is gone and the
     * done dialog sends the user back.
     */
    private fun blockDeleteAPI() {
        showLoading()
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                val list = ArrayList<String>()
                list.add(mContact.contactId)
                UtilAPI.blockDelete(list)
            }
            if (isAdded) {
                disLoading()

                if (response.isNotEmpty()) {
                    val responseBean =
                        Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        mListener?.setIsBlock(false)
                        showDoneDialog(R.string.contacts_delete_block_done)
                    } else if (responseBean.code == 401) {
                        mListener?.finish()
                    } else {
                        val msg = getString(responseBean.strRes)
                        showErrDialog(msg)
                    }
                } else {
                    val msg = getString(R.string.err_system)
                    showMsg(msg)
                }
            }
        }
    }

    /**
     * Same flow as blocking; on 200 the host's contact flag is cleared and the delete-done dialog
     * ends with deleteDone.
     */
    private fun deleteContactAPI() {
        showLoading()
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.deleteContact(mContact.contactId.replace(".0", ""))
            }
            if (isAdded) {
                disLoading()

                if (response.isNotEmpty()) {
                    val responseBean =
                        Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        mListener?.setIsContact(false)
                        showDeleteDoneDialog(R.string.contacts_delete_done)
                    } else if (responseBean.code == 401) {
                        mListener?.finish()
                    } else {
                        val msg = getString(responseBean.strRes)
                        showErrDialog(msg)
                    }
                } else {
                    val msg = getString(R.string.err_system)
                    showMsg(msg)
                }
            }
        }
    }

    /**
     * On 200 the host's contact flag is set and the done dialog sends the user back; unlike the
     * other methods, a failing code shows a plain message instead of an error dialog.
     */
    private fun addContactAPI() {
        showLoading()
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.contactAdd(mContact.contactId)
            }
            if (isAdded) {
                disLoading()

                if (response.isNotEmpty()) {
                    val responseBean =
                        Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        mListener?.setIsContact(true)
                        showDoneDialog(R.string.contacts_add_done)
                    } else if (responseBean.code == 401) {
                        mListener?.finish()
                    } else {
                        val msg = getString(responseBean.strRes)
                        showMsg(msg)
                    }
                } else {
                    val msg = getString(R.string.err_system)
                    showMsg(msg)
                }
            }
        }
    }

    /**
     * Mutes or unmutes the contact inside the contact's group, whose id is stripped of ".0". On
     * 200 isMuteUser flips the label and handler, so the next tap sends the opposite value. For
     * example, isBanPost false gives a mute row, a tap sends true, and after 200 the row offers
     * cancel and a tap sends false.
     */
    private fun setBanPostPersonalAPI(isDoBanPost: Boolean) {
        val groupId = mContact.groupId
        showLoading()
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.setBanPostPersonal(groupId.replace(".0", ""), mContact.contactId, isDoBanPost)
            }
            if (isAdded) {
                disLoading()

                if (response.isNotEmpty()) {
                    val responseBean =
                        Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        if (isDoBanPost) {
                            mBinding.tvMuteUser.setText(R.string.common_mute_member_cancel)
                            isMuteUser(true)
                        } else {
                            mBinding.tvMuteUser.setText(R.string.common_mute_member)
                            isMuteUser(false)
                        }
                        val msg = getString(responseBean.strRes)
                        showMsg(msg)
                    } else if (responseBean.code == 401) {
                        mListener?.finish()
                    } else {
                        val msg = getString(responseBean.strRes)
                        showErrDialog(msg)
                    }
                } else {
                    val msg = getString(R.string.err_system)
                    showMsg(msg)
                }
            }
        }
    }

    /**
     * The switch has already been toggled by the user, so its current isChecked is the value
     * requested. Codes other than 200 show a message and leave the switch as the user set it.
     */
    private fun setContactPromptAPI() {
        mContact.groupId
        showLoading()
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.setContactPrompt(mContact.contactId, mBinding.swNotification.isChecked)
            }
            if (isAdded) {
                disLoading()

                // On an empty body the switch is set back and a system error is shown.
                if (response.isNotEmpty()) {
                    val responseBean =
                        Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        val msg = getString(responseBean.strRes)
                        showMsg(msg)
                    } else if (responseBean.code == 401) {
                        mListener?.finish()
                    } else {
                        val msg = getString(responseBean.strRes)
                        showErrDialog(msg)
                    }
                } else {
                    mBinding.swNotification.isChecked = !mBinding.swNotification.isChecked
                    val msg = getString(R.string.err_system)
                    showMsg(msg)
                }
            }
        }
    }

    /**
     * Non-cancelable success dialog whose OK asks the host to go back; used after unblocking and
     * adding.
     */
    private fun showDoneDialog(@StringRes strRes: Int) {
        val dialog = WarningDialogFragment.Builder(requireActivity())
            .setCancelable(false)
            .setType(WarningDialogFragment.Type.SUCCESS)
            .setContent(strRes)
            .setPositiveButton(R.string.common_ok) {
                mListener?.onBackPressed()
            }
        dialog.show()
    }

    /**
     * Same dialog, but OK calls the host's deleteDone; used after blocking and deleting.
     */
    private fun showDeleteDoneDialog(@StringRes strRes: Int) {
        val dialog = WarningDialogFragment.Builder(requireActivity())
            .setCancelable(false)
            .setType(WarningDialogFragment.Type.SUCCESS)
            .setContent(strRes)
            .setPositiveButton(R.string.common_ok) {
                mListener?.deleteDone()
            }
        dialog.show()
    }

    /**
     * Host contract: contact and getIsContact are read while building the view, setIsContact and
     * setIsBlock receive results, and finish is called on a 401 response.
     */
    interface OnFragmentInteractionListener {
        fun finish()
        fun isShowEditButton(isShow: Boolean)
        fun setTitle(text: String)
        fun toEditFragment()
        val contact: ContactItem?
        fun getIsContact(): Boolean
        fun onBackPressed()
        fun deleteDone()
        fun setIsContact(isContact: Boolean)
        fun setIsBlock(isBlock: Boolean)
        fun checkMemberIsCalling(id: String, isVoiceCall: Boolean, isGroup: Boolean)
    }

    companion object {
        /**
         * Stores the item as a Serializable under "ARG_CONTACT" in the fragment's arguments; the
         * view itself reads the contact from the listener.
         */
        fun newInstance(item: ContactItem): FragmentContactFunction {
            return FragmentContactFunction().apply {
                arguments = Bundle().apply {
                    putSerializable("ARG_CONTACT", item)
                }
            }
        }
    }
}

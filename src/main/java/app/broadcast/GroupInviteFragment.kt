package app.broadcast

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.BaseChatFragment
import app.click.ClickDispatcher
import app.databinding.ChatInputBase
import app.emoji.SubscriptionHandle
import app.listener.TagPickerListener
import app.misc.ResultCallback
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import crop.ImageCropContract
import feedback.MultiTypeListAdapter
import feedback.SwitchTextWatcher

class GroupInviteFragment : BaseChatFragment(), TagPickerListener {

    private lateinit var mBinding: ChatInputBase
    var listener: InviteListener? = null
    val selectedContacts = arrayListOf<ContactItem>()
    lateinit var mGroupInvitedContactRecyclerViewAdapter: MultiTypeListAdapter
    val selectedUserIds = arrayListOf<String>()

    val inputFilter = ResultCallback(17, false)
    private val firstResultLauncher = registerForActivityResult(ImageCropContract(12), ActivityResultListener(this, 0))
    private val secondResultLauncher = registerForActivityResult(ImageCropContract(12), ActivityResultListener(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InviteListener) {
            listener = context
        } else {
            throw RuntimeException(AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener"))
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_broadcast_send, container, false)
        listener?.let {
            val activity = it as ActivityBroadcast
            activity.mBinding.subtitleText.visibility = View.GONE
        }
        val contacts = (listener as ActivityBroadcast?)?.contacts
        selectedContacts.addAll(contacts!!)

        // Contact ids are keyed with a "u" prefix
        selectedContacts.forEach { contact ->
            selectedUserIds.add("u" + contact.contactId)
        }

        onContactsLoaded()


        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.messageList.layoutManager = layoutManager

        mGroupInvitedContactRecyclerViewAdapter = MultiTypeListAdapter(requireContext(), selectedContacts, 6)
        mBinding.messageList.adapter = mGroupInvitedContactRecyclerViewAdapter

        mBinding.etChatMsg.addTextChangedListener(SwitchTextWatcher(13, this))

        val subscriptionHandle = SubscriptionHandle(mBinding.root, mBinding.etChatMsg, this)

        mBinding.attachButton.setOnClickListener(ClickDispatcher(11,subscriptionHandle, this))
        mBinding.sendButton.setOnClickListener(ActionClickListener(this, 0))
        mBinding.emojiButton.setOnClickListener(ActionClickListener(this, 1))
        mBinding.cameraButton.setOnClickListener(ActionClickListener(this, 2))
        mBinding.attachLayout.setOnClickListener(ActionClickListener(this, 3))
        mBinding.toolbarLayout.setOnClickListener(ActionClickListener(this, 4))

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    @Suppress("deprecation")
    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(16)

        val chatBg: Int = when (LoginInfoData.getGlobalChatBackground()) {
            1 -> R.drawable.ic_chat_bg_01
            2 -> R.drawable.ic_chat_bg_02
            3 -> R.drawable.ic_chat_bg_03
            4 -> R.drawable.ic_chat_bg_04
            5 -> R.drawable.ic_chat_bg_05
            6 -> R.drawable.ic_chat_bg_06
            7 -> R.drawable.ic_chat_bg_07
            8 -> R.drawable.ic_chat_bg_08
            9 -> R.drawable.ic_chat_bg_09
            else -> R.drawable.ic_chat_bg_10
        }
        mBinding.rootLayout.setBackgroundResource(chatBg)
    }

    override fun resetSendButton() {
        mBinding.attachButton.setImageResource(R.drawable.ic_chat_attach)
    }

    fun toggleSearchBar() {
        if (mBinding.panelLayout.visibility == View.VISIBLE) {
            mBinding.panelLayout.visibility = View.GONE
            mBinding.cameraButton.setImageResource(R.drawable.ic_chat_panel)
        } else {
            mBinding.panelLayout.visibility = View.VISIBLE
            mBinding.cameraButton.setImageResource(R.drawable.ic_chat_close)
        }
    }
}

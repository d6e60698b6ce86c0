/*
 * Shows the contacts chosen on the host broadcast screen as a vertical list above a chat-style
 * input bar, and wires up that bar's buttons, emoji popup and text watcher. onAttach requires the
 * host to implement InviteListener. onCreateView then treats the host as ActivityBroadcast: it
 * hides the host's subtitle, copies the host's contacts into selectedContacts and derives
 * selectedUserIds from them before it binds the list adapter. Two activity-result launchers are
 * registered when the fragment is constructed, and button clicks go to ActionClickListener and
 * ClickDispatcher objects that each receive the fragment itself. Each time the fragment resumes,
 * onResume chooses the chat background from a global setting.
 */
package app.broadcast

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.BaseChatFragment
import app.click.ClickDispatcher
import app.databinding.ChatInputBase
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import com.luck.picture.lib.style.PictureSelectorStyle
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import androidx.activity.result.contract.ActivityResultContracts
import feedback.MultiTypeListAdapter
import feedback.SwitchTextWatcher

class GroupInviteFragment : BaseChatFragment(), OnSoftKeyboardCloseListener {

    /**
     * Assigned only in onCreateView, so onResume, onKeyboardClose and toggleSearchBar must not run
     * before the view exists.
     */
    lateinit var mBinding: ChatInputBase
    /**
     * Set only in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    var listener: InviteListener? = null
    /**
     * This same list instance is passed to the adapter, so the adapter shows exactly what this
     * list holds.
     */
    val selectedContacts = arrayListOf<ContactItem>()
    lateinit var mGroupInvitedContactRecyclerViewAdapter: MultiTypeListAdapter
    /**
     * Holds one id per entry of selectedContacts, in the same order, so contactId 42 becomes
     * "u42".
     */
    val selectedUserIds = arrayListOf<String>()

    val inputFilter = PictureSelectorStyle()
    /**
     * Both launchers are created in property initializers, which run during construction and so
     * register before the fragment is created; the two differ only in the index passed to
     * ActivityResultListener.
     */
    val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this, 0))
    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement InviteListener, or attaching fails with a RuntimeException.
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
            // The host must also be an ActivityBroadcast, otherwise this cast throws.
            val activity = it as ActivityBroadcast
            activity.mBinding.subtitleText.visibility = View.GONE
        }
        val contacts = (listener as ActivityBroadcast?)?.contacts
        // If the host is not attached or its contacts are null, the `!!` throws a
        // NullPointerException here.
        selectedContacts.addAll(contacts!!)

        // Contact ids are keyed with a "u" prefix
        selectedContacts.forEach { contact ->
            selectedUserIds.add("u" + contact.contactId)
        }



        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = layoutManager

        mGroupInvitedContactRecyclerViewAdapter = MultiTypeListAdapter(requireContext(), selectedContacts, 6)
        mBinding.recyclerView.adapter = mGroupInvitedContactRecyclerViewAdapter

        mBinding.hiChatEditText.addTextChangedListener(SwitchTextWatcher(13, this))

        // Passing this fragment as the keyboard-close listener is what triggers onKeyboardClose.
        // The popup is not stored in a field and is reachable only through the imageButton click
        // handler.
        val subscriptionHandle = EmojiPopup(mBinding.root, mBinding.hiChatEditText, onSoftKeyboardCloseListener = this)

        mBinding.imageButton.setOnClickListener(ClickDispatcher(11,subscriptionHandle, this))
        // Each of the five controls gets its own ActionClickListener, told apart by an index from
        // 0 to 4.
        mBinding.imageButton4.setOnClickListener(ActionClickListener(this, 0))
        mBinding.imageButton3.setOnClickListener(ActionClickListener(this, 1))
        mBinding.imageButton2.setOnClickListener(ActionClickListener(this, 2))
        mBinding.linearLayout35.setOnClickListener(ActionClickListener(this, 3))
        mBinding.linearLayout34.setOnClickListener(ActionClickListener(this, 4))

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    @Suppress("deprecation")
    override fun onResume() {
        super.onResume()
        // Applied on every resume so the host window resizes around the soft keyboard while this
        // fragment is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // A setting from 1 to 9 picks the matching drawable, and any other value, such as 0 or 12,
        // falls back to ic_chat_bg_10. The setting is read again on each resume, so a change shows
        // up when the user returns.
        val chatBg: Int = when (LoginInfoData.globalChatBackground) {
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
        mBinding.listView.setBackgroundResource(chatBg)
    }

    override fun onKeyboardClose() {
        // Restores the attach icon when the keyboard closes, whatever icon the emoji handling had
        // set.
        mBinding.imageButton.setImageResource(R.drawable.ic_chat_attach)
    }

    fun toggleSearchBar() {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the panel is
        // shown. The imageButton2 icon shows the close image while the panel is open and the panel
        // image while it is closed.
        if (mBinding.linearLayout36.visibility == View.VISIBLE) {
            mBinding.linearLayout36.visibility = View.GONE
            mBinding.imageButton2.setImageResource(R.drawable.ic_chat_panel)
        } else {
            mBinding.linearLayout36.visibility = View.VISIBLE
            mBinding.imageButton2.setImageResource(R.drawable.ic_chat_close)
        }
    }
}

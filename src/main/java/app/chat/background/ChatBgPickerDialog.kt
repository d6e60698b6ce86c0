/*
 * Shows ten chat backgrounds in a horizontal row and marks the one stored for the current contact.
 * The host sets contactId and one of chatPage or groupChatPage before showing the sheet; that
 * choice picks the "chat_bg_u" or "chat_bg_g" key prefix in MMKV. The adapter and
 * ChatBgClickListener share this sheet's savedPosition and kvStore. The listener writes the
 * position on confirm, and every dismissal tells the set page to apply its background.
 */
package app.chat.background

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.ImageRecyclerTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.forward.ExpandSheetListener
import app.forward.MultiTypeAdapter
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.background.ModelPrivateChatBG
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.tencent.mmkv.MMKV

class ChatBgPickerDialog : BottomSheetDialogFragment() {
    /**
     * Index into the ten-item list built in onCreateView; it is -1 when nothing is stored, and
     * then no item is marked.
     */
    var savedPosition = 0
    var contactId: String = ""
    lateinit var binding: ImageRecyclerTextBinding
    var chatPage: ActivityChatPage? = null
    var groupChatPage: ActivityGroupChatPage? = null
    /**
     * Set in onCreate, so it is ready before onCreateView and any click listener use it.
     */
    lateinit var kvStore: MMKV

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kvStore = MMKV.defaultMMKV()
        setStyle(STYLE_NORMAL, R.style.amsg_dialog)
        // A sheet the system recreates (e.g. on rotation) takes its page again from its host and
        // its contact id from the saved state.
        if (savedInstanceState != null) {
            chatPage = activity as? ActivityChatPage
            groupChatPage = activity as? ActivityGroupChatPage
            contactId = savedInstanceState.getString("contactId", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("contactId", contactId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.image_recycler_text, container, false
        )
        binding.imageView.setOnClickListener(ChatBgClickListener(this, 0))
        binding.titleView.setOnClickListener(ChatBgClickListener(this, 1))


        // The private key is the default and a group page overrides it below, so with both pages
        // null the private key for contactId is read.
        var savedPosition = kvStore.decodeInt("chat_bg_u" + contactId, -1)

        if (chatPage != null){
            savedPosition = kvStore.decodeInt("chat_bg_u" + contactId, -1)
        }
        if (groupChatPage != null){
            savedPosition = kvStore.decodeInt("chat_bg_g" + contactId, -1)
        }
        Log.e("savedPosition", savedPosition.toString())

        // Copied to the field that ChatBgClickListener writes on confirm, so confirming without a
        // change stores the same index back.
        this.savedPosition = savedPosition

        // Only the item whose index equals savedPosition is flagged; e.g. a stored 3 flags
        // bg_deep_blue. The list order here must match the stored indexes.
        val image0 = ModelPrivateChatBG(R.drawable.bg_first, savedPosition == 0)
        val image1 = ModelPrivateChatBG(R.drawable.bg_black, savedPosition == 1)
        val image2 = ModelPrivateChatBG(R.drawable.bg_blue, savedPosition == 2)
        val image3 = ModelPrivateChatBG(R.drawable.bg_deep_blue, savedPosition == 3)
        val image4 = ModelPrivateChatBG(R.drawable.bg_flur, savedPosition == 4)
        val image5 = ModelPrivateChatBG(R.drawable.bg_green, savedPosition == 5)
        val image6 = ModelPrivateChatBG(R.drawable.bg_orange, savedPosition == 6)
        val image7 = ModelPrivateChatBG(R.drawable.bg_pink, savedPosition == 7)
        val image8 = ModelPrivateChatBG(R.drawable.bg_purple, savedPosition == 8)
        val image9 = ModelPrivateChatBG(R.drawable.bg_white, savedPosition == 9)




        // Typed as Any so MultiTypeAdapter can take it; its order defines the positions that get
        // stored.
        val addImage = arrayListOf<Any>(image0, image1, image2, image3, image4, image5, image6, image7, image8, image9)
        val context = requireContext()
        val adapter = MultiTypeAdapter(context, this, addImage)
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.scrollToPosition(savedPosition)

        return binding.root;
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Clears the dimming so the chat page behind stays undimmed while the sheet is open.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 21))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.e("onDismiss", "onDismiss")
        // Runs on every dismissal, whether by the close button, the confirm button or otherwise,
        // so the page reapplies its background even when nothing was stored.
        if(chatPage != null) {
            chatPage!!.applyChatBackground()
        }
        if(groupChatPage != null) {
            groupChatPage!!.applyChatBackground()
        }
    }
}

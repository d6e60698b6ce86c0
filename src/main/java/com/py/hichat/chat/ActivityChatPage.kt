package com.py.hichat.chat

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseActivity
import app.chat.ActivityResultHandler
import app.chat.blockContact
import app.chat.ChatClickListener
import app.chat.ChatPageClickListener
import app.chat.ChatPageUpdater
import app.chat.ChatScrollListener
import app.chat.HistoryLoadTask
import app.chat.IncomingMessageTask
import app.chat.LoadChatHistory
import app.chat.LoadContactInfoTask
import app.chat.PinHistoryLoader
import app.chat.uploadFileTask
import app.chat.deleteMessageTask
import app.chat.MultiDeleteChatsLambda
import app.chat.joinGroupChat
import app.chat.ChatOptionClickListener
import app.chat.ChatDialogClickListener
import app.chat.PinMessageTask
import app.chat.PinOptionClickListener
import app.chat.DraftActionClickListener
import app.chat.DownloadClickListener
import android.net.Uri
import app.chat.runUnpinMessageTask
import app.chat.background.ChatBgPickerDialog
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilChatBackground
import app.util5.ChatUtils
import com.facebook.drawee.view.SimpleDraweeView
import app.audio.ChatHelper
import com.tencent.mmkv.MMKV
import app.chat.history.ChatHistoryAdapter
import app.databinding.ChatRoomBinding
import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.WebSocketManager
import chat.listener.ChatListener
import chatdb.ChatMsgItem
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.chat.group.ActivityGroupJoin
import androidx.core.os.bundleOf
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.ModeMultiDelList
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseHistory
import app.gallery.ActionRunnable
import com.google.gson.Gson
import com.vanniktech.emoji.EmojiPopup
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * One-to-one chat screen. It shows the history with the contact (local copy first, then pages from
 * the server), sends text, replies and edits over the WebSocket, and keeps the list in step with
 * the frames the WebSocket delivers for this chat. Network work runs in the helpers of app.chat;
 * list changes reach the adapter through runnables run on the UI thread.
 */
@SuppressLint("NotifyDataSetChanged")
class ActivityChatPage : BaseActivity(), ChatEventListener, ChatListener {
    var binding: ChatRoomBinding? = null
    lateinit var chatAdapter: ChatHistoryAdapter
    lateinit var chatMsgDatabase: ChatMsgDatabase

    // The contact, from the starting intent's extras
    @JvmField
    var chatId = ""
    var contactName = ""
    var contactIcon = ""
    var isContact = false
    var isTwoWayContact = false
    var isBlocked = false
    var isCustomerService = false
    var isOfficialAccount = false
    var contactMemberType = ""

    val chatItems = ArrayList<HistoryItem>()
    val dateLabels = ArrayList<String>()
    val pinnedHistories = ArrayList<ModelPinHistory>()
    @JvmField
    val multiDelList = ArrayList<ModeMultiDelList>()
    val forwardSelections = ArrayList<String>()
    // The pictures picked in the gallery last time; the picker opens with them ticked.
    val inputBar = ArrayList<LocalMedia>()

    // Paging: one history request at a time; isEditing is set once a page comes back empty.
    var isHistoryLoading = false
    var isEditing = false
    val isBusy = AtomicBoolean(false)
    var isRefreshing = false
    var historyJob: Job? = null

    // Scroll and read state
    var isNotifyEnabled = true
    var isAutoReadEnabled = true

    // Input state: isReplyMode edits replyHistoryId, isPinnedBarShown replies to pinnedHistoryId.
    var isReplyMode = false
    var replyHistoryId = ""
    var isPinnedBarShown = false
    var pinnedHistoryId = ""
    var isChatInputEnabled = true
    var isMultiDelMode = false
    var isForwardSelect = false
    // Forward mode is the selection ChatDialogClickListener starts with isForwardSelect.
    var isForwardMode get() = isForwardSelect; set(value) { isForwardSelect = value }
    var isSendingFile = false
    var isFileSending = false
    var isWaitingForSend = false
    var isAttachPanelShown = false
    var isReloading = false

    // Voice messages
    var tempFile: File? = null
    var voiceRecorder: MediaRecorder? = null
    var audioPlayer: MediaPlayer? = null
    var isLoadingMore = false
    var sendSoundPlayer: MediaPlayer? = null
    var inputHelper: EmojiPopup? = null
    var receiveSoundPlayer: MediaPlayer? = null

    // Result launchers must be created before the activity starts. The pinned list hands back the
    // message to scroll to, the contact profile the changed contact state, the picker the files.
    val videoLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 1))
    val contactLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 3))
    val fileLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_page)
        chatMsgDatabase = ChatMsgDatabase.getInstance(this)

        // The starters put the contact id without its "u" prefix.
        val extras = intent.extras ?: Bundle()
        chatId = extras.getString("KEY_CONTACT", "").replace(".0", "")
        contactName = extras.getString("KEY_CONTACT_NAME", "") ?: ""
        contactIcon = extras.getString("KEY_CONTACT_ICON", "") ?: ""
        isContact = extras.getBoolean("KEY_CONTACT_IS_CONTACT", false)
        isTwoWayContact = extras.getBoolean("KEY_CONTACT_IS_TWO_WAY_CONTACT", false)
        isBlocked = extras.getBoolean("KEY_CONTACT_IS_BLOCK", false)
        isCustomerService = extras.getBoolean("KEY_CONTACT_IS_CUSTOMER_SERVICE", false)
        isOfficialAccount = extras.getBoolean("KEY_CONTACT_IS_OFFICIAL_ACCOUNT", false)
        currentChatId = chatId
        MainActivity.openedChatId = chatId
        // A notification for this chat is removed once the chat is open.
        chatId.toIntOrNull()?.let {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(it)
        }

        val b = binding!!
        b.emojiTextView1.text = contactName
        if (contactIcon.isNotEmpty()) b.avatarImage.setImageURI(contactIcon)

        val layoutManager = LinearLayoutManager(this)
        // The newest message sits at the bottom edge, as in any chat.
        layoutManager.stackFromEnd = true
        b.recyclerView.layoutManager = layoutManager
        b.recyclerView.itemAnimator = null
        chatAdapter = ChatHistoryAdapter(contactName, this, chatItems, this, this)
        b.recyclerView.adapter = chatAdapter
        b.recyclerView.addOnScrollListener(ChatScrollListener(this, 0))
        b.recyclerView.addOnScrollListener(ChatScrollListener(this, 1))

        b.imageView3.setOnClickListener(ChatPageClickListener(this, 6))
        b.imageView23.setOnClickListener(ChatPageClickListener(this, 13))
        b.imageView7.setOnClickListener(ChatPageClickListener(this, 16))
        b.imageView8.setOnClickListener(ChatPageClickListener(this, 17))
        b.relativeLayout12.setOnClickListener(ChatPageClickListener(this, 18))
        b.relativeLayout9.setOnClickListener(ChatPageClickListener(this, 19))
        b.textView7.setOnClickListener(ChatPageClickListener(this, 1))
        b.relativeLayout1.setOnClickListener(ChatPageClickListener(this, 2))
        // The multi-select bar's forward button (relativeLayout2 with its icon and label, before the delete count in the
        // binding's slots) and the upload panel's file entry (linearLayout10, the old binding's llDoUploadFile).
        b.relativeLayout2.setOnClickListener(ChatPageClickListener(this, 5))
        b.linearLayout10.setOnClickListener(ChatPageClickListener(this, 9))
        // The upload bar's cancel (imageView9, the binding's imgCancelSendFile slot) asks before it stops the upload.
        b.imageView9.setOnClickListener(ChatPageClickListener(this, 10))
        b.imageView22.setOnClickListener(ChatPageClickListener(this, 7))
        b.linearLayout2.setOnClickListener(ChatPageClickListener(this, 28))
        b.linearLayout3.setOnClickListener(ChatClickListener(this, 5))
        b.linearLayout4.setOnClickListener(ChatPageClickListener(this, 14))
        b.linearLayout5.setOnClickListener(ChatClickListener(this, 3))
        b.linearLayout9.setOnClickListener(ChatClickListener(this, 2))
        // The blocked notice lifts the block (blockContact, which clears isBlocked on success).
        b.textView3.setOnClickListener { showLoading(); lifecycleScope.launch { blockContact() } }
        b.imageView6.setOnClickListener(ChatPageClickListener(this, 20))
        // The call choice: voice (linearLayout8, the binding's llCallVoice slot, before llCallVideo's) and video.
        b.linearLayout8.setOnClickListener(ChatPageClickListener(this, 21))
        b.linearLayout7.setOnClickListener(ChatPageClickListener(this, 22))
        b.linearLayout14.setOnClickListener(ChatPageClickListener(this, 11))
        b.linearLayout11.setOnClickListener(ChatPageClickListener(this, 12))
        b.linearLayout15.setOnClickListener(ChatPageClickListener(this, 15))
        // Voice: the input row's microphone (imageView16, the binding's imgRecording slot) opens the record panel once
        // the permissions are there; its record button (imageView25, imgStartRecord) records while held
        // (ChatTouchListener); then the recording is played (imageView2) and stopped (imageView1), sent (imageView21)
        // or thrown away (imageView11, imgDeleteRecord), which also closes the panel.
        b.imageView16.setOnClickListener(ChatPageClickListener(this, 25))
        b.imageView25.setOnTouchListener(app.chat.tasks.ChatTouchListener(2, this))
        b.imageView2.setOnClickListener(ChatClickListener(this, 7))
        b.imageView1.setOnClickListener(ChatClickListener(this, 8))
        b.imageView21.setOnClickListener(ChatClickListener(this, 9))
        b.imageView11.setOnClickListener(ChatPageClickListener(this, 0))
        b.avatarImage.setOnClickListener(ChatClickListener(this, 0))
        b.relativeLayout5.setOnClickListener(ChatClickListener(this, 4))
        // The emoji keyboard opens over the input field; imageView13 toggles it.
        inputHelper = EmojiPopup(b.root, b.chatInput)
        b.imageView13.setOnClickListener(ChatPageClickListener(this, 24))
        updateBottomBar()
        applyChatBackground()
        // The profile's chat background entry (ContactInfoFragmentClickListener 10) opens the chat with its background sheet.
        if (extras.getBoolean("KEY_CONTACT_IS_SHOW_EDIT_BACKGROUND", false)) showBackgroundPicker()

        sendSoundPlayer = MediaPlayer.create(this, R.raw.send)
        receiveSoundPlayer = MediaPlayer.create(this, R.raw.receive)

        // The key from activityKey(this) must match the one passed to removeCallback in onDestroy.
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.addCallback(AppUtils.activityKey(this), this)

        // The local copy shows at once; the contact load then asks the server for the newest page.
        reloadMessages()
        lifecycleScope.launch { LoadContactInfoTask(this@ActivityChatPage)() }
        lifecycleScope.launch { PinHistoryLoader(this@ActivityChatPage).load() }
    }

    override fun onDestroy() {
        super.onDestroy()
        historyJob?.cancel(null)
        historyJob = null
        runCatching { voiceRecorder?.stop() }
        voiceRecorder?.release()
        voiceRecorder = null
        audioPlayer?.release()
        sendSoundPlayer?.release()
        receiveSoundPlayer?.release()
        if (currentChatId == chatId) currentChatId = ""
        WebSocketManager.instance?.removeCallback(AppUtils.activityKey(this))
    }

    /**
     * Requests one page of history from the server. An empty historyId asks for the newest page and
     * rebuilds the list; otherwise the page before that message goes on top.
     */
    fun requestHistory(historyId: String) {
        // The newest page asked for while a load runs (another message confirmed meanwhile) is loaded after it.
        if (isHistoryLoading) { reloadPending = reloadPending || historyId.isEmpty(); return }
        isHistoryLoading = true
        lifecycleScope.launch {
            HistoryLoadTask(this@ActivityChatPage, historyId, "0").run()
            if (reloadPending) { reloadPending = false; requestHistory("") }
        }
    }

    private var reloadPending = false

    /**
     * Reads this chat's messages from the local database into the list.
     */
    fun reloadMessages() {
        // One read at a time, in the order asked: an earlier read shown last no longer drops the rows stored since (a second message).
        lifecycleScope.launch { reloadLock.withLock { LoadChatHistory(this@ActivityChatPage)() } }
    }

    private val reloadLock = Mutex()

    /**
     * Called once the stored history changed: the list is read again from the database.
     */
    fun restoreDraft() = reloadMessages()

    /**
     * Sends a text message. The item shows at once as sending; once the server confirms it, the
     * newest page replaces it. A resend keeps the failed item's id.
     */
    fun sendMessage(historyId: String, toChatId: String, text: String, isResend: Boolean) {
        if (isResend) chatItems.indexOfFirst { it.historyId == historyId }.takeIf { it >= 0 }?.let {
            chatItems.removeAt(it)
            chatAdapter.notifyItemRemoved(it)
        }
        val item = BaseActivity.buildHistoryItem("u$toChatId", EnumChatType.SRV_USER_SEND.type, text, historyId)
        item.isSending = true
        appendMessage(item)
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.sendUserMessage(toChatId, text, historyId)
    }

    fun appendMessage(item: HistoryItem) {
        chatItems.add(item)
        chatAdapter.notifyItemInserted(chatItems.size - 1)
        binding?.imageView14?.visibility = View.GONE
        binding?.recyclerView?.scrollToPosition(chatItems.size - 1)
    }

    /**
     * Recalls a message for both sides; the server's delete frame then reloads the list.
     */
    fun recallMessage(historyId: String) {
        lifecycleScope.launch { deleteMessageTask(this@ActivityChatPage, true, historyId) }
    }

    /**
     * Deletes a message for this side only; it leaves the list once the server agrees.
     */
    fun deleteMessage(historyId: String) {
        lifecycleScope.launch { deleteMessageTask(this@ActivityChatPage, false, historyId) }
    }

    /**
     * The delete dialog's choice (ChatHelper.hideHistoryDialog): for both sides, or for this side
     * only.
     */
    fun sendCustomMessage(historyId: String, deleteAll: Boolean) =
        if (deleteAll) recallMessage(historyId) else deleteMessage(historyId)

    /**
     * A message row was ticked or unticked: it joins or leaves the selection, and in forward mode
     * the messages to forward as well.
     */
    fun toggleMultiSelect(item: ModeMultiDelList, selected: Boolean) {
        if (selected) {
            multiDelList.add(item)
            if (isForwardMode) forwardSelections.add(item.historyId)
        } else {
            multiDelList.removeAll { it.historyId == item.historyId }
            forwardSelections.remove(item.historyId)
        }
    }

    /**
     * Deletes the selected messages, for both sides when deleteAll is true.
     */
    fun clearMessages(deleteAll: Boolean) {
        lifecycleScope.launch { MultiDeleteChatsLambda(deleteAll) }
    }

    /**
     * Returns 0 to 99, counting only unread items not sent by the logged-in member.
     */
    fun countUnreadMessages(): Int =
        chatItems.count { !it.isRead && it.fromChatId.replace("u", "") == chatId }.coerceAtMost(99)

    /**
     * Sends read receipts for the other side's unread messages and marks them read.
     */
    fun markVisibleMessagesRead() {
        for (item in chatItems) {
            if (!item.isRead && item.fromChatId.replace("u", "") == chatId) {
                WebSocketManager.instance?.sendMessageRead(item.historyId, item.toChatId)
                item.isRead = true
            }
        }
    }

    /**
     * Shows the contact bar that fits the contact state: blocked, stranger (add contact) or none.
     */
    fun updateContactState() {
        val b = binding ?: return
        b.linearLayout16.visibility = if (!isContact && !isOfficialAccount) View.VISIBLE else View.GONE
        b.relativeLayout7.visibility = if (isContact && !isTwoWayContact) View.VISIBLE else View.GONE
        updateBottomBar()
    }

    /**
     * A blocked contact gets the blocked notice in place of the input row.
     */
    fun updateBottomBar() {
        val b = binding ?: return
        b.textView3.visibility = if (isBlocked) View.VISIBLE else View.GONE
        b.relativeLayout6.visibility = if (isBlocked || isOfficialAccount) View.GONE else View.VISIBLE
    }

    /**
     * Shows the newest pinned message in the pinned bar, or hides the bar when nothing is pinned.
     */
    fun updatePinnedBar() {
        val b = binding ?: return
        if (pinnedHistories.isEmpty()) {
            b.relativeLayout9.visibility = View.GONE
        } else {
            b.relativeLayout9.visibility = View.VISIBLE
            b.emojiTextView4.text = AppUtils.decrypt(pinnedHistories[0].chat.text)
        }
    }

    /**
     * Shows the background stored for this chat by ChatBgPickerDialog: positions 1 to 9 are
     * ic_bg_1 to ic_bg_9, anything else the default chat background (the same mapping as the
     * picker's preview).
     */
    fun applyChatBackground() {
        val backgrounds = intArrayOf(
            R.drawable.ic_bg_1, R.drawable.ic_bg_2, R.drawable.ic_bg_3, R.drawable.ic_bg_4, R.drawable.ic_bg_5,
            R.drawable.ic_bg_6, R.drawable.ic_bg_7, R.drawable.ic_bg_8, R.drawable.ic_bg_9,
        )
        val position = mMMKV.decodeInt("chat_bg_u$chatId", -1)
        // A chat with no background of its own shows the default chosen in Me -> background.
        val fallback = if (position < 0) UtilChatBackground.getChatBackground(LoginInfoData.globalChatBackground) else R.drawable.bg_chat_default
        binding?.recyclerView?.setBackgroundResource(backgrounds.getOrElse(position - 1) { fallback })
    }

    /**
     * The background sheet of this chat; it applies its pick to the page when it closes.
     */
    fun showBackgroundPicker() {
        val sheet = ChatBgPickerDialog()
        sheet.chatPage = this
        sheet.contactId = chatId
        sheet.show(supportFragmentManager, "")
    }

    fun updateChatStatus() {
        binding?.imageView14?.visibility = if (chatItems.isEmpty()) View.VISIBLE else View.GONE
    }

    fun refreshContactData() {
        lifecycleScope.launch { LoadContactInfoTask(this@ActivityChatPage)() }
    }

    /**
     * Shows or hides the attachment panel.
     */
    fun toggleAttachmentPanel() {
        val panel = binding?.linearLayout1 ?: return
        isAttachPanelShown = panel.visibility != View.VISIBLE
        panel.visibility = if (isAttachPanelShown) View.VISIBLE else View.GONE
        // Its second row: file, name card, group card and survey (linearLayout17), which their entries close again.
        binding?.linearLayout17?.visibility = panel.visibility
    }

    /**
     * Enters or leaves multi-select; leaving clears the selection.
     */
    fun setMultiSelectMode(enabled: Boolean) {
        isMultiDelMode = enabled
        chatAdapter.selectMode = enabled
        binding?.relativeLayout8?.visibility = if (enabled) View.VISIBLE else View.GONE
        binding?.relativeLayout1?.visibility = if (enabled) View.VISIBLE else View.GONE
        binding?.relativeLayout2?.visibility = if (enabled) View.VISIBLE else View.GONE
        if (!enabled) clearForwardSelection()
        chatAdapter.notifyDataSetChanged()
    }

    fun startMultiSelect(enabled: Boolean) = setMultiSelectMode(enabled)

    fun clearForwardSelection() {
        multiDelList.clear()
        forwardSelections.clear()
        for (item in chatItems) item.chat.isSelected = false
        binding?.textView8?.text = "0"
    }

    /**
     * With no recording on hand the input row shows; a recorded file keeps the record panel with its play, send and
     * delete row (linearLayout13).
     */
    fun updateInputBarVisibility() {
        val b = binding ?: return
        val hasRecording = tempFile?.exists() == true
        b.linearLayout13.visibility = if (hasRecording) View.VISIBLE else View.GONE
        b.relativeLayout10.visibility = if (hasRecording) View.VISIBLE else View.GONE
        b.relativeLayout6.visibility = if (hasRecording) View.GONE else View.VISIBLE
    }

    /**
     * The record panel takes the input row's place; its record button records while it is held (ChatTouchListener).
     * Its send button is enabled for the new take (a refused take's send left it disabled).
     */
    fun startRecordingPanel() {
        binding?.imageView21?.isEnabled = true
        binding?.relativeLayout10?.visibility = View.VISIBLE
        binding?.relativeLayout6?.visibility = View.GONE
        binding?.linearLayout17?.visibility = View.GONE
        binding?.linearLayout13?.visibility = View.GONE
        binding?.imageView25?.visibility = View.VISIBLE
    }

    /**
     * The microphone's action once the recording permissions are granted (ChatPageClickListener 25): the record panel.
     */
    fun startRecording() = startRecordingPanel()

    fun stopRecording() {
        if (!isLoadingMore) return
        isLoadingMore = false
        binding?.chronometer?.stop()
        runCatching { voiceRecorder?.stop() }
        voiceRecorder?.release()
        voiceRecorder = null
        updateInputBarVisibility()
    }

    fun stopAudioPlayer() {
        audioPlayer?.let { if (it.isPlaying) it.stop() }
        audioPlayer?.release()
        audioPlayer = null
    }

    /**
     * Sends the files of the list one by one, from index on; each upload calls back with the next
     * index until the list runs out.
     */
    fun sendFilesFrom(index: Int, files: ArrayList<String>) {
        if (index >= files.size) {
            isSendingFile = false
            isUploading = false
            binding?.relativeLayout3?.visibility = View.GONE
            return
        }
        isSendingFile = true
        val next = Ref.IntRef()
        next.element = index
        binding?.relativeLayout3?.visibility = View.VISIBLE
        lifecycleScope.launch {
            uploadFileTask(this@ActivityChatPage, File(files[index]), next, files, ActivityResultHandler(this@ActivityChatPage, 0))
        }
    }

    /**
     * Opens the document picker; the picked files come back as "selected_media".
     */
    fun openFilePicker() {
        fileLauncher.launch(Intent(this, LassiMediaPickerActivity::class.java))
    }

    /**
     * Shows one picture of the chat full screen.
     */
    fun showPicture(url: String) {
        startActivity(Intent(this, ActivityShowImage::class.java).putExtra("KEY_URL_IMAGE", url))
    }

    fun openContactInfo() {
        val contactItem = ContactItem("", "", chatId, "", "", false, "", false, false, true)
        val intent = Intent(this, ActivityContactInfo::class.java)
        intent.putExtra("KEY_CONTACT_ITEM", contactItem)
        contactLauncher.launch(intent)
    }

    /**
     * The long-press menus of the message rows (ChatHistoryAdapter.dispatchChatClick): text
     * messages can be copied, pictures viewed and saved, and every message deleted - recalled for
     * both sides when this side sent it (isSender), removed for this side otherwise.
     */
    private fun showOptionMenu(layout: Int, chat: Chat, bind: (View, AlertDialog) -> Unit) {
        val view = View.inflate(this, layout, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        bind(view, dialog)
        // Every menu also selects several messages (to delete), starts a forward selection and pins.
        view.findViewById<View>(R.id.select_text_view).setOnClickListener(ChatDialogClickListener(this, dialog, 0))
        view.findViewById<View>(R.id.forward_text_view).setOnClickListener(ChatDialogClickListener(this, dialog, 1))
        // Pin, or unpin a message already pinned (PinOptionClickListener 0 and 1).
        val pinned = pinnedHistories.any { it.chat.historyId == chat.historyId }
        view.findViewById<View>(R.id.pin_text_view).setOnClickListener(PinOptionClickListener(this, chat, dialog, if (pinned) 1 else 0))
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    private fun deleteAction(isSender: Boolean) = if (isSender) 1 else 2

    // Text
    override fun onChatArchived(chat: Chat, type: Int, save: Boolean) =
        showOptionMenu(R.layout.text_msg_option_layout, chat) { view, dialog ->
            view.findViewById<TextView>(R.id.origin_text_bubble_text_view).text = AppUtils.decrypt(chat.text)
            view.findViewById<View>(R.id.copy_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, 22))
            view.findViewById<View>(R.id.delete_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, deleteAction(save)))
            // Reply: the next send answers this message (ChatPageClickListener 13, isPinnedBarShown).
            view.findViewById<View>(R.id.reply_text_view).setOnClickListener {
                isPinnedBarShown = true
                pinnedHistoryId = chat.historyId
                binding?.relativeLayout11?.visibility = View.VISIBLE
                dialog.dismiss()
            }
            // Edit, of own messages only: the input takes the text (ClickDispatcher 2 -> enterReplyMode).
            view.findViewById<View>(R.id.edit_text_view).visibility = if (save) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.edit_text_view).setOnClickListener(app.chat.tasks.ClickDispatcher(this, chat, type, dialog, 2))
        }

    // Picture
    override fun onChatDeleted(chat: Chat, type: Int, save: Boolean) =
        showOptionMenu(R.layout.image_msg_option_layout, chat) { view, dialog ->
            view.findViewById<SimpleDraweeView>(R.id.left_image_view).setImageURI(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
            view.findViewById<View>(R.id.view_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, 0))
            view.findViewById<View>(R.id.save_image_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, 28))
            view.findViewById<View>(R.id.delete_for_everyone_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, deleteAction(save)))
            view.findViewById<View>(R.id.reply_text_view).setOnClickListener(DraftActionClickListener(this, chat, type, save, dialog, 4))
        }

    // Voice message and contact card: reply (DraftActionClickListener's kind of draft) and delete.
    private fun showDeleteMenu(chat: Chat, position: Int, isSender: Boolean, draft: Int) =
        showOptionMenu(R.layout.audio_msg_option_layout, chat) { view, dialog ->
            view.findViewById<View>(R.id.audio_delete_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, deleteAction(isSender)))
            view.findViewById<View>(R.id.reply_text_view).setOnClickListener(DraftActionClickListener(this, chat, position, isSender, dialog, draft))
        }

    override fun onChatMuted(chat: Chat, type: Int, save: Boolean) = showDeleteMenu(chat, type, save, 1)

    // File: its name and size, saved to Downloads (DownloadClickListener 0), as the pinned messages' file menu.
    override fun onChatRenamed(chat: Chat, type: Int, save: Boolean, name: String) =
        showOptionMenu(R.layout.other_custom_input_msg_option_layout, chat) { view, dialog ->
            val link = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
            view.findViewById<TextView>(R.id.save_file_text_view).text = getString(R.string.format_file_size, link.lastPathSegment, chat.fileSize)
            view.findViewById<View>(R.id.save_image_text_view).setOnClickListener(DownloadClickListener(this, link.lastPathSegment, link, dialog))
            view.findViewById<View>(R.id.view_text_view).visibility = View.GONE
            view.findViewById<View>(R.id.delete_for_everyone_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, deleteAction(save)))
            view.findViewById<View>(R.id.reply_text_view).setOnClickListener(DraftActionClickListener(this, chat, type, save, dialog, 0))
        }

    // Video: its cover, saved (DownloadClickListener 1) or played (MediaDialogClickListener 7), as the pinned messages' video menu.
    override fun onChatTopChanged(chat: Chat, type: Int, save: Boolean) =
        showOptionMenu(R.layout.image_msg_option_layout, chat) { view, dialog ->
            val link = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
            view.findViewById<SimpleDraweeView>(R.id.left_image_view).setImageURI(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.firstScreen)))
            view.findViewById<View>(R.id.save_image_text_view).setOnClickListener(DownloadClickListener(this, link.lastPathSegment, dialog, link))
            view.findViewById<View>(R.id.view_text_view).setOnClickListener(app.chat.tasks.MediaDialogClickListener(link.lastPathSegment, dialog, this, chat))
            view.findViewById<View>(R.id.delete_for_everyone_text_view).setOnClickListener(ChatOptionClickListener(this, chat, dialog, deleteAction(save)))
            view.findViewById<View>(R.id.reply_text_view).setOnClickListener(DraftActionClickListener(this, chat, type, save, dialog, 2))
        }
    override fun onChatRead(chat: Chat, type: Int, save: Boolean) = showDeleteMenu(chat, type, save, 3)

    /** Pins a message (PinOptionClickListener 0). */
    fun pinMessage(historyId: String) {
        lifecycleScope.launch { PinMessageTask(this@ActivityChatPage, historyId).run() }
    }

    /** Unpins a pinned message (PinOptionClickListener 1). */
    fun unpinMessage(historyId: String) {
        lifecycleScope.launch { runUnpinMessageTask(historyId) }
    }

    // The reply bar for a message that is no text (DraftActionClickListener): the next send answers it.
    fun showFileDraft(chat: Chat) = showReplyDraft(chat)
    fun showAudioDraft(chat: Chat) = showReplyDraft(chat)
    fun showVideoDraft(chat: Chat) = showReplyDraft(chat)
    fun showPostDraft(chat: Chat) = showReplyDraft(chat)
    fun showImageDraft(chat: Chat) = showReplyDraft(chat)

    private fun showReplyDraft(chat: Chat) {
        isPinnedBarShown = true
        pinnedHistoryId = chat.historyId
        binding?.relativeLayout11?.visibility = View.VISIBLE
    }

    /** This chat's draft keys as DraftActionClickListener writes them (value before key for numbers). */
    val mmkv = DraftKeys()

    inner class DraftKeys {
        fun saveInt(value: Int, key: String) = mMMKV.encode(key, value)
        fun saveBoolean(key: String, value: Boolean) = mMMKV.encode(key, value)
        fun saveString(key: String, value: String) = mMMKV.encode(key, value)
    }

    /**
     * Frames of this chat, either side. Read receipts mark the list read; edits, deletes and the
     * server's receipt of a sent message load the newest page again; pins reload the pinned bar; messages are stored and the list read
     * again. Frames of other chats are left to the chat list.
     */
    override fun onHistoryLoaded(history: HistoryItem) {
        if (isFinishing) return
        val peer = "u$chatId"
        if (history.fromChatId != peer && history.toChatId != peer) return
        when (history.chatType) {
            EnumChatType.SRV_MSG_READ.type -> runOnUiThread(ChatPageUpdater(this, 1))
            // A rating request of the service chatted with is BaseActivity.handleRatings' (onMessage), as on every screen.
            EnumChatType.SRV_CUSTOMER_SERVICE_RATING.type -> return
            EnumChatType.SRV_CHAT_PIN.type, EnumChatType.SRV_CHAT_UNPIN.type ->
                lifecycleScope.launch { PinHistoryLoader(this@ActivityChatPage).load() }
            EnumChatType.SRV_CHAT_EDIT.type, EnumChatType.SRV_CHAT_DEL.type,
            EnumChatType.SRV_CHAT_MUL_DEL.type, EnumChatType.SRV_MESSAGE_SEND_SUCCESS.type -> requestHistory("")
            else -> lifecycleScope.launch { IncomingMessageTask(history, this@ActivityChatPage).run() }
        }
    }

    override fun onMessageReceived(message: ModelMessage) {}

    /** A message the server refused (SRV_ERROR_MSG, its error code as text) is named from the error table, as on the group pages. */
    override fun onError(error: String) {
        if (isFinishing || !error.contains(EnumChatType.SRV_ERROR_MSG.type)) return
        val response = Gson().fromJson(error, ResponseHistory::class.java)
        val type = (1..88).firstOrNull { ChatHelper.toErrorCode(it) == response.text.toIntOrNull() } ?: 88
        runOnUiThread(ActionRunnable(this, response, getString(ChatHelper.toStringResId(type)), 1))
    }

    /**
     * After a reconnect the newest page is asked for again.
     */
    override fun onRefresh() {
        if (!isFinishing) requestHistory("")
    }

    // The message rows read the contact under these names.
    val userId get() = chatId
    val displayName get() = contactName
    val chatKey get() = chatId

    /**
     * A call record row was tapped: calls the contact back, by voice when isVoiceCall is true and
     * by video otherwise.
     */
    fun sendChatMessage(isVoiceCall: Boolean) = joinGroupChat(chatId, isVoiceCall, false, contactName, contactName)

    /**
     * The menu of rows that offer nothing but removal (the group link cards): deletes the message,
     * for both sides when deleteAll is true.
     */
    fun showBasicMenu(chat: Chat, deleteAll: Boolean) {
        val view = View.inflate(this, R.layout.audio_msg_option_layout, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.audio_delete_text_view).setOnClickListener {
            ChatHelper.hideHistoryDialog(dialog, "", chat, this, deleteAll)
        }
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * Drops one message from the device's copy of this chat; the caller reloads the list after.
     */
    fun removeMessage(historyId: String) {
        chatMsgDatabase.chatMsgDao.deleteById(historyId)
    }

    /**
     * Keeps the text typed in this chat's input under the chat's key ("u" + id).
     */
    fun searcher() = DraftStore(mMMKV)

    class DraftStore(private val store: MMKV) {
        fun filter(key: String, text: String) {
            store.encode(key, text)
        }
    }

    /**
     * The edit option of an own text message (ClickDispatcher type 2): the input takes the
     * message's text and the edit bar shows, so the next send edits that message
     * (ChatPageClickListener, isReplyMode).
     */
    fun enterReplyMode(chat: Chat) {
        isReplyMode = true
        replyHistoryId = chat.historyId
        val text = AppUtils.decrypt(chat.text)
        binding?.relativeLayout4?.visibility = View.VISIBLE
        binding?.chatInput?.setText(text)
        if (text.length < 500) binding?.chatInput?.setSelection(text.length)
    }

    /**
     * A group invitation card was tapped: the group's join page opens with its link and details.
     */
    fun openGroupJoin(item: ModelLinkMsgItem) {
        ChatUtils.startActivityWithExtras(this, ActivityGroupJoin::class.java,
            bundleOf(
                Pair("KEY_GROUP_LINK", item.invitationLink),
                Pair("KEY_GROUP_ID", item.groupId),
                Pair("KEY_GROUP_ICON", item.groupIcon),
                Pair("KEY_GROUP_NAME", item.groupName)
            ))
    }

    companion object {
        const val TAG = "ActivityChatPage"

        /**
         * The contact id of the chat on screen, "" when none is open.
         */
        @JvmField
        var currentChatId = ""

        /**
         * Text handed over to the next chat page that opens (forwarded from another screen).
         */
        @JvmField
        var pendingText = ""

        @JvmStatic
        fun saveHistoryToDb(page: ActivityChatPage, item: HistoryItem, time: Long) {
            page.chatMsgDatabase.chatMsgDao.insertItem(ChatMsgItem(item, item.historyId, "u" + page.chatId, time))
        }

        /**
         * Adds a failed image item, so the user sees that the picture did not go out.
         */
        @JvmStatic
        fun addImageSendFailedItem(page: ActivityChatPage) {
            val item = BaseActivity.buildHistoryItem("u" + page.chatId, EnumChatType.SRV_USER_SEND.type, page.getString(R.string.msg_send_img_fail), UUID.randomUUID().toString())
            item.isSending = false
            item.isSendFail = true
            item.isSendImage = true
            page.runOnUiThread { page.appendMessage(item) }
        }
    }
}

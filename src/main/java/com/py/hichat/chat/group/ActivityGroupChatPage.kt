package com.py.hichat.chat.group

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia
import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.ChatHelper
import app.call.BaseActivity
import app.chat.history.HistoryChatAdapter
import app.chat.tasks.AssistantChatFragment
import app.chat.tasks.ChatDraftClickListener
import app.chat.tasks.ChatMenuClickListener
import app.chat.tasks.ChatTouchListener
import app.chat.background.ChatBgPickerDialog
import com.py.hichat.util.UtilChatBackground
import app.chat.tasks.GroupChatCallback
import app.chat.tasks.GroupChatClickListener
import app.chat.tasks.GroupChatClickListener2
import app.chat.tasks.GroupChatUiRunnable
import app.chat.tasks.GroupDialogClickListener
import app.chat.tasks.loadStoredGroupHistory
import app.chat.tasks.GroupWordsLoader
import app.chat.tasks.MessageSoundCoroutine
import app.chat.tasks.PickerDialogFragment
import app.chat.tasks.PlayerListener
import app.chat.tasks.loadStream
import app.chat.tasks.UploadChatFileTask
import app.chat.tasks.loadGroupMemberList
import app.chat.tasks.loadHistoryCoroutine
import app.chat.tasks.loadShortcut
import app.chat.tasks.saveGroupInfo
import app.chat.util2.GroupChatUtils
import app.forward.SearchableListAdapter
import app.util5.AppUtils
import app.util5.ChatEventListener
import app.util5.ChatUtils
import app.util5.WebSocketManager
import chat.listener.ChatListener
import app.chat.tasks.AssistantChatHost
import com.py.hichat.R
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import chatdb.ChatMsgItem
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModeMultiDelList
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelGroupWords
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.ModelSearchGroup
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseMsgMultiDelete
import com.py.hichat.websocket.response.ResponseHistory
import app.tasks2.TaskRunnable
import app.chat.tasks.GroupMessageUiTask
import com.google.gson.Gson
import core.SharedPlayerHolder
import app.databinding.*
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Screen for one group chat: the history of the group, its members and rights, and the input
 * row, with the group's live stream above the chat while the group streams (ActivityGroupStream is
 * the stream-first form). Network work runs in the tasks of app.chat.tasks, and WebSocket events
 * arrive through ChatEventListener.
 */
@SuppressLint("NotifyDataSetChanged")
class ActivityGroupChatPage : BaseActivity(), ChatEventListener, ChatListener, AssistantChatHost {
    lateinit var binding: MainPageBinding
    lateinit var mGroupChatMsgRecyclerViewAdapter: HistoryChatAdapter
    lateinit var mGroupTagMemberListRecyclerViewAdapter: SearchableListAdapter
    lateinit var mChatMsgDatabase: ChatMsgDatabase

    @JvmField var groupId = ""
    var groupName = ""
    var groupIcon = ""

    /** The group link the page was opened with; sent with history requests for link previews. */
    @JvmField var lastInput = ""

    val chatHistory = ArrayList<HistoryItem>()
    val dateHeaders = ArrayList<String>()
    val groupMembers = ArrayList<GroupMemberItem>()
    var memberItem: GroupMemberItem? = null

    /** The logged-in member's row in this group; callers check memberItem first. */
    val selfMember: GroupMemberItem @JvmName("requireSelfMember") get() = memberItem!!
    // The mention panel (GroupMemberFragment) asks for the member in getter form.
    fun getSelfMember(): GroupMemberItem = selfMember
    var groupAuth = ModelGroupAuth()
    var searchGroupModel: ModelSearchGroup? = null
    val pinnedHistory = ArrayList<ModelPinHistory>()
    val bannedWords = ArrayList<ModelGroupWords>()
    val multiDeleteList = ArrayList<ModeMultiDelList>()
    val forwardTargetIds = ArrayList<String>()

    // History paging
    val historyLoaded = AtomicBoolean(false)
    var isLoadingOlder = false
    var isLoadingNewer = false
    var noMoreHistory = false
    var pendingText = ""
    var autoScrollEnabled = true
    var sendReadReceipts = true
    var pendingItemCount = 0
    @set:JvmName("setIsFirstResume")
    var isFirstResume = true
    @set:JvmName("setIsMultiSelectMode")
    var isMultiSelectMode = false
    /** True while the multi-select is picking messages to forward rather than to delete. */
    var forwardMode = false

    // Input row: edit, reply and recording state
    var hasDraftReply = false
    var quotedHistoryId = ""
    var hasReply = false
    var replyTargetId = ""
    var keyboardShown = false
    var isSendingFile = false
    var isSending = false
    var isUploading2 = false
    var isStopping = false
    var isCancelRequested = false
    var isTransferring = false
    var isClosed = false
    var audioFile: File? = null
    var audioPlayer: MediaPlayer? = null
    var recorder: MediaRecorder? = null
    var sendSoundPlayer: MediaPlayer? = null
    var receiveSoundPlayer: MediaPlayer? = null

    /** The group's live stream, shown above the chat while the group streams. */
    lateinit var mExoPlayer: ExoPlayer
    val playerListener = PlayerListener(this, 0)
    var isStreamPaused = false

    /** The picker dialog, built on first use. */
    val lazyHolder = lazy { PickerDialogFragment() }

    /** The pictures already picked, handed to the picture and video pickers as their selection. */
    val selectedMedia = ArrayList<LocalMedia>()

    var isGroupCalling = false
    var lastHistoryIsCall = false
    var memberCountText = ""
    var lastRequestId = ""
    var cacheGroupId = ""

    /** The pinned-messages screen answers with the history id to scroll to. */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { GroupChatCallback(this, 0).onActivityResult(it) }

    /** The group info screen answers with the changed name, icon and members. */
    val groupInfoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { GroupChatCallback(this, 3).onActivityResult(it) }

    // The picked pictures' preview (ActivityPreviewImage) hands back the ones to send.
    val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { GroupChatCallback(this, 2).onActivityResult(it) }

    /** The file picker answers with the picked files (selected_media) to send to the group. */
    val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { GroupChatCallback(this, 1).onActivityResult(it) }

    // The shortcut sheet sends to the group under this name.
    val targetChatId get() = groupId

    // The message rows read the resume flag under this name.
    var firstResume
        get() = isFirstResume
        set(value) { isFirstResume = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_chat_page)
        mChatMsgDatabase = ChatMsgDatabase.getInstance(this)
        mExoPlayer = SharedPlayerHolder.exoPlayer ?: synchronized(SharedPlayerHolder.playerLock) {
            ExoPlayer.Builder(this).build().also { SharedPlayerHolder.exoPlayer = it }
        }
        receiveSoundPlayer = MediaPlayer.create(this, R.raw.receive)
        sendSoundPlayer = MediaPlayer.create(this, R.raw.send)

        // Ids arrive as "42" or "42.0"; every form used on this page is the plain number.
        val bundle = intent.extras ?: Bundle()
        groupId = bundle.getString("KEY_GROUP", "").replace(".0", "")
        groupName = bundle.getString("KEY_GROUP_NAME", "") ?: ""
        groupIcon = bundle.getString("KEY_GROUP_ICON", "") ?: ""
        lastInput = bundle.getString("KEY_GROUP_LINK", "") ?: ""
        (bundle.getSerializable("KEY_AUTH_DATA") as? ModelGroupAuth)?.let { groupAuth = it }
        currentChatId = groupId
        cacheGroupId = groupId
        updateGroupTitle()

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The newest messages stay at the bottom and in view when the chat opens.
        linearLayoutManager.stackFromEnd = true
        binding.messageRecyclerView.layoutManager = linearLayoutManager
        mGroupChatMsgRecyclerViewAdapter = HistoryChatAdapter(this, chatHistory, this, this)
        binding.messageRecyclerView.adapter = mGroupChatMsgRecyclerViewAdapter
        binding.friendList!!.layoutManager = LinearLayoutManager(this)
        mGroupTagMemberListRecyclerViewAdapter = SearchableListAdapter(groupMembers, this, null)
        binding.friendList!!.adapter = mGroupTagMemberListRecyclerViewAdapter

        // The controls of the page, each on the view its listener's code names or the binding's slot holds for it
        // (HomeBinding's fields resolved through public.xml against the older ActivityGroupChatPageBinding).
        binding.attachButton!!.setOnClickListener(GroupChatClickListener(this, 7))
        binding.sendButton!!.setOnClickListener(GroupChatClickListener2(this, 0))
        binding.groupIconImage.setOnClickListener(GroupChatClickListener(this, 27))
        binding.nicknameText!!.setOnClickListener(GroupChatClickListener(this, 28))
        binding.scrollBottomButton.setOnClickListener(GroupChatClickListener(this, 16))
        binding.newMessageLayout.setOnClickListener(GroupChatClickListener(this, 17))
        binding.shortcutView.setOnClickListener(GroupChatClickListener(this, 24))
        binding.root.findViewById<View>(R.id.imgSendFile).setOnClickListener(GroupChatClickListener(this, 3))
        binding.rlStream.setOnClickListener(GroupChatClickListener(this, 29))
        // The pinned bar opens the pinned messages; its close button (the slot of imgPinMsgArrow) hides it.
        binding.layoutPin.setOnClickListener(GroupChatClickListener(this, 18))
        binding.root.findViewById<View>(R.id.chatPageView3).setOnClickListener(GroupChatClickListener(this, 0))
        binding.root.findViewById<View>(R.id.tipBarClose).setOnClickListener(GroupChatClickListener(this, 6))
        // Calls: the call button (imgGroupCall's slot) opens the voice/video choice (llCallVoice, llCallVideo) unless
        // a call runs, whose bar joins it.
        binding.followButton!!.setOnClickListener(GroupChatClickListener(this, 19))
        binding.actionRow!!.setOnClickListener(GroupChatClickListener(this, 20))
        binding.tagRow!!.setOnClickListener(GroupChatClickListener(this, 21))
        binding.callLayout.setOnClickListener(GroupChatClickListener(this, 22))
        // The reply bar's and the edit bar's close buttons (imgCancelEdit's slot for the edit bar).
        binding.closeButton!!.setOnClickListener(GroupChatClickListener(this, 15))
        binding.micButton!!.setOnClickListener(GroupChatClickListener(this, 14))
        // "@all" in the member list under the input (llTagAll's slot).
        binding.extraRow!!.setOnClickListener(GroupChatClickListener2(this, 1))
        // The "+" opens the more panel: pictures and videos (llActionImage, llActionVideo), the picture/video/camera
        // choice (imgSendImage's slot).
        binding.moreButton!!.setOnClickListener(GroupChatClickListener(this, 1))
        binding.footerRow!!.setOnClickListener(GroupChatClickListener2(this, 6))
        binding.menuRow!!.setOnClickListener(GroupChatClickListener2(this, 7))
        binding.repeatButton!!.setOnClickListener(GroupChatClickListener2(this, 5))
        // Voice: the microphone (imgRecording's slot) asks for the recording permissions and opens the voice panel; in
        // the panel shown by the voice-mode switch (GroupChatClickListener2 8) the record button (imgStartRecord's slot)
        // records while held, the stop button ends a recording after asking; the recording is played, stopped, sent
        // or thrown away.
        binding.pauseButton!!.setOnClickListener(GroupChatClickListener(this, 8))
        binding.settingsButton!!.setOnTouchListener(ChatTouchListener(0, this))
        binding.root.findViewById<View>(R.id.recordStop).setOnClickListener(GroupChatClickListener(this, 4))
        binding.playAudioButton.setOnClickListener(GroupChatClickListener(this, 10))
        binding.playingLayout.setOnClickListener(GroupChatClickListener(this, 11))
        binding.sendAudioButton.setOnClickListener(GroupChatClickListener(this, 12))
        binding.root.findViewById<View>(R.id.recordDelete).setOnClickListener(GroupChatClickListener(this, 13))
        // The multi-select bars: leave (tvMultiDelCancel's slot), forward the picked (llForward), delete them (llDeleteCount).
        binding.viewCountText!!.setOnClickListener(GroupChatClickListener(this, 25))
        binding.overlayLayout!!.setOnClickListener(GroupChatClickListener(this, 23))
        binding.bannerContainer!!.setOnClickListener(GroupChatClickListener(this, 26))

        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // The key must match the one passed to removeCallback in onDestroy.
        WebSocketManager.instance?.addCallback(AppUtils.activityKey(this), this)

        // The stored history, group info, pins and banners show at once; the members load next, then the
        // rights (GroupPageUpdater -> GroupAuthLoader), which loads the history.
        lifecycleScope.launch { loadStoredGroupHistory(this@ActivityGroupChatPage) }
        GroupChatUtils.loadGroupInfo(this, true)
        lifecycleScope.launch { saveGroupInfo(this@ActivityGroupChatPage, true) }
        GroupChatUtils.loadPinList(this)
        GroupChatUtils.loadGroupData(this)
        lifecycleScope.launch { GroupWordsLoader(this@ActivityGroupChatPage).load() }
        lifecycleScope.launch { loadShortcut(this@ActivityGroupChatPage) }
        applyChatBackground()
        loadGroupMembers(true)
        if (bundle.getBoolean("KEY_GROUP_IS_STREAMING", false)) lifecycleScope.launch { loadStream() }
        // The group info's chat background entry opens the group with its background sheet.
        if (bundle.getBoolean("KEY_CONTACT_IS_SHOW_EDIT_BACKGROUND", false)) showBackgroundPicker()
    }

    override fun onResume() {
        super.onResume()
        currentChatId = groupId
        // Back from the group info's chat background entry (ActivityGroupInfo.openGroupChat): the background sheet.
        if (pendingEditBackground) {
            pendingEditBackground = false
            showBackgroundPicker()
        }
    }

    /** The background sheet of this group; it applies its pick to the page when it closes. */
    fun showBackgroundPicker() {
        val sheet = ChatBgPickerDialog()
        sheet.groupChatPage = this
        sheet.contactId = groupId
        sheet.show(supportFragmentManager, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        isClosed = true
        cancelPollJob()
        if (currentChatId == groupId) currentChatId = ""
        releaseAudioPlayer()
        recorder?.release()
        recorder = null
        mExoPlayer.removeListener(playerListener)
        mExoPlayer.stop()
        receiveSoundPlayer?.release()
        sendSoundPlayer?.release()
        WebSocketManager.instance?.removeCallback(AppUtils.activityKey(this))
    }

    /**
     * Reloads the member list. forceLoad also reloads the group rights and then the history.
     */
    fun loadGroupMembers(forceLoad: Boolean) {
        lifecycleScope.launch { loadGroupMemberList(this@ActivityGroupChatPage, false, forceLoad) }
    }

    /**
     * Loads the page of history before historyId; "" loads the newest page. Ignored while a load
     * runs or once everything older has been loaded.
     */
    fun loadHistoryBefore(historyId: String) {
        // The newest page asked for while a load runs (another message confirmed meanwhile) is loaded after it.
        if (isLoadingOlder) reloadPending = reloadPending || historyId.isEmpty()
        if (isLoadingOlder || (historyId.isNotEmpty() && noMoreHistory)) return
        isLoadingOlder = true
        lifecycleScope.launch {
            loadHistoryCoroutine(this@ActivityGroupChatPage, historyId, "0")
            if (reloadPending) { reloadPending = false; loadHistoryBefore("") }
        }
    }

    private var reloadPending = false

    fun updateGroupTitle() {
        binding.nicknameText!!.text = if (memberCountText.isEmpty()) groupName else "$groupName($memberCountText)"
        if (groupIcon.isNotBlank()) {
            binding.groupIconPlaceholder.visibility = View.GONE
            binding.groupIconImage.visibility = View.VISIBLE
            with(ChatUtils) { binding.groupIconImage.loadImage(ChatUtils.normalizeUrl(groupIcon)) }
        } else {
            binding.groupIconPlaceholder.visibility = View.VISIBLE
            binding.groupIconImage.visibility = View.GONE
            if (groupName.isNotEmpty()) {
                binding.captionText!!.text = String(Character.toChars(groupName.codePointAt(0)))
            }
        }
    }

    /** Re-reads the cached group info (name, promotions, banners) after it was saved. */
    fun loadOverseasFeatures() {
        GroupChatUtils.loadGroupInfo(this, false)
    }

    fun updateGroupCallButton() {
        binding.callButton.visibility = if (isGroupCalling) View.VISIBLE else View.GONE
    }

    // region Rights of the logged-in member

    fun isRegularMember(): Boolean = memberItem.let { it == null || !(it.isAdmin || it.isManager) }

    /** Admins always may; a manager by own or group right; others by the group right. */
    fun canViewUserInfo(): Boolean {
        val member = memberItem ?: return false
        if (member.isAdmin) return true
        if (member.isManager) return member.authority?.let { it.checkUserInfo || groupAuth.checkUserInfo } ?: false
        return groupAuth.checkUserInfo
    }

    fun canSendMessage(): Boolean {
        val member = memberItem ?: return false
        if (member.isAdmin) return true
        if (member.isManager) return member.authority?.let { it.sendMessage || groupAuth.sendMessage } ?: false
        return groupAuth.sendMessage && !member.isBanPost
    }

    fun canPinMessage(): Boolean {
        val member = memberItem ?: return false
        if (member.isAdmin) return true
        if (member.isManager) return member.authority?.let { it.pin || groupAuth.pin } ?: false
        return groupAuth.pin
    }

    fun canDeleteMessage(): Boolean {
        val member = memberItem ?: return false
        return member.isAdmin || (member.isManager && member.authority?.delUserMessage == true)
    }

    /** Shows the input row or the banned banner, as the member's rights allow. */
    fun togglePanel() {
        val canSend = canSendMessage()
        binding.etChatMsg.isEnabled = canSend
        binding.sendButton!!.isEnabled = canSend
        binding.etChatMsg.setHint(if (canSend) R.string.prompt_enter_message else R.string.text_ban_all_chat)
        if (!canSend) binding.etChatMsg.setText("")
    }

    /**
     * After a send or a thrown-away recording: the reply bar and the recording bar close, and the recording's panel
     * once no recording waits to be sent.
     */
    fun resetInputUi() {
        binding.replyLayout.visibility = View.GONE
        binding.layoutRecord.visibility = View.GONE
        if (audioFile?.exists() != true) binding.chatPanel!!.visibility = View.GONE
    }

    /**
     * The voice panel's record button while held (ChatTouchListener 0): pressing records into a new file of the cache
     * folder, releasing stops (GroupChatClickListener2 2) and shows the recording's panel to play, send or drop it.
     */
    fun handleVoiceRecordTouch(view: View, event: android.view.MotionEvent) {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                if (recorder != null) return
                if (hasPermission(android.Manifest.permission.RECORD_AUDIO)) {
                    permissionLauncher.launch(arrayOf(android.Manifest.permission.RECORD_AUDIO))
                    return
                }
                val file = File(externalCacheDir ?: cacheDir, UUID.randomUUID().toString() + ".mp4")
                audioFile = file
                recorder = MediaRecorder(this).apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(file.absolutePath)
                    try { prepare(); start() } catch (e: Exception) { release(); return }
                }
                binding.layoutRecord.visibility = View.VISIBLE
                binding.elapsedTimer!!.base = android.os.SystemClock.elapsedRealtime()
                binding.elapsedTimer!!.start()
            }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                if (recorder == null) return
                GroupChatClickListener2(this, 2).onClick(view)
                binding.elapsedTimer!!.stop()
                recorder?.release()
                recorder = null
                binding.chatPanel!!.visibility = View.VISIBLE
                binding.sendAudioButton.isEnabled = true
            }
        }
    }

    // endregion

    // The member list under the input (@ mentions) reads the rights under these names.
    fun canViewAvatar() = canViewUserInfo()
    fun isManager() = !isRegularMember()
    val groupSetting get() = groupAuth

    /** A member picked in the mention list replaces the "@..." being typed. */
    fun applySelection(name: String) = replaceMentionText(name)

    /** Sender icons show in the rows while the group hides its member numbers. */
    fun showsSenderIcons(): Boolean = !groupAuth.showGroupNumber

    /** Without group nicknames a sender's letter avatar is taken from the contact's own name. */
    fun showsContactName(): Boolean = !groupAuth.editGroupNickname

    // region Members

    fun findMemberById(memberId: String): GroupMemberItem? =
        groupMembers.firstOrNull { it.memberId.replace(".0", "") == memberId.replace(".0", "") }

    fun findMemberIdByUsername(userName: String): String =
        groupMembers.firstOrNull { it.username == userName || it.displayName == userName }
            ?.memberId?.replace(".0", "") ?: ""

    /**
     * Rebuilds every member's display name from the group's number and nickname rules.
     */
    fun refreshDisplayNames() {
        for (member in groupMembers) {
            member.displayName = if (!groupAuth.showGroupNumber) member.name
            else if (groupAuth.editGroupNickname && member.groupNickname != null) member.groupNickname!!
            else getString(R.string.group_call_invite_title).format(member.groupNumber.replace(".0", ""))
        }
        memberItem?.let { self -> findMemberById(self.memberId)?.let { self.displayName = it.displayName } }
    }

    /** Member ids ("u<id>") of every "@name" in text. "@all" stands for no ids. */
    fun parseMentionedIds(text: String): ArrayList<String> {
        val ids = ArrayList<String>()
        for (word in text.split(" ")) {
            if (!word.startsWith("@")) continue
            val id = findMemberIdByUsername(word.substring(1))
            if (id.isNotEmpty() && !ids.contains("u$id")) ids.add("u$id")
        }
        return ids
    }

    /** Inserts " @name " at the cursor. */
    fun insertMention(name: String) {
        binding.etChatMsg.text?.insert(binding.etChatMsg.selectionStart, " @$name ")
    }

    /** Replaces the "@..." being typed with "@name ". */
    fun replaceMentionText(name: String) {
        val text = binding.etChatMsg.text ?: return
        val cursor = binding.etChatMsg.selectionStart
        val at = text.substring(0, cursor).lastIndexOf("@")
        val mention = "@$name "
        val newText = if (at > -1) text.replaceRange(at, cursor, mention).toString()
        else StringBuilder(text).insert(cursor, mention).toString()
        binding.etChatMsg.setText(newText)
        binding.etChatMsg.setSelection((if (at > -1) at else cursor) + mention.length)
        binding.mainScroll!!.visibility = View.GONE
    }

    fun containsBannedWord(text: String): Boolean =
        bannedWords.any { it.word.isNotEmpty() && text.contains(it.word, ignoreCase = true) }

    // endregion

    // region Messages

    /** Sends a text to the group; localId and isResend are the caller's, the server assigns ids. */
    fun sendGroupMessage(localId: String, chatId: String, text: String, isResend: Boolean, mentionedIds: ArrayList<String>?) {
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // Mentioned members go in the target array, as on the reply path.
        WebSocketManager.instance?.sendGroupText(chatId, text, EnumChatType.CLI_GROUP_SEND.type, mentionedIds)
        autoScrollEnabled = true
    }

    /** Sends one read receipt for each unread message of other members. */
    fun markMessagesRead() {
        for (item in chatHistory) {
            if (item.isRead || ChatHelper.formatSenderName(item, "u", "") == LoginInfoData.memberId) continue
            WebSocketManager.instance?.sendMessageRead(item.historyId, "g$groupId")
            item.isRead = true
        }
    }

    /** Unread messages of other members, at most 99. */
    fun countUnreadMessages(): Int =
        chatHistory.count { !it.isRead && ChatHelper.formatSenderName(it, "u", "") != LoginInfoData.memberId }
            .coerceAtMost(99)

    /** A message deleted on the server leaves the list and the device's copy. */
    fun removeHistoryItem(historyId: String) {
        val index = chatHistory.indexOfFirst { it.historyId == historyId }
        if (index >= 0) {
            chatHistory.removeAt(index)
            mGroupChatMsgRecyclerViewAdapter.notifyItemRemoved(index)
        }
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { mChatMsgDatabase.chatMsgDao.deleteById(historyId) }
    }

    /** Asks the server for the newest page again. */
    fun loadLatestMessages() = loadHistoryBefore("")

    fun appendHistoryItem(item: HistoryItem) {
        val date = ChatUtils.formatShortDate(item.chat.sendTime.toLong())
        item.isDateFirstItem = !dateHeaders.contains(date)
        if (item.isDateFirstItem) dateHeaders.add(date)
        chatHistory.add(item)
        mGroupChatMsgRecyclerViewAdapter.notifyItemInserted(chatHistory.size - 1)
        binding.messageRecyclerView.scrollToPosition(chatHistory.size - 1)
    }

    fun setMultiSelectMode(enabled: Boolean) {
        isMultiSelectMode = enabled
        mGroupChatMsgRecyclerViewAdapter.selectMode = enabled
        // The bar on top (count, leave) and the one under the list (forward, delete).
        val bars = if (enabled) View.VISIBLE else View.GONE
        binding.loadLayout!!.visibility = bars
        binding.overlayLayout!!.visibility = bars
        binding.bannerContainer!!.visibility = bars
        if (!enabled) {
            for (item in chatHistory) item.chat.isSelected = false
            resetSelection(false)
        }
        mGroupChatMsgRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * A message row was ticked or unticked: it joins or leaves the selection, and in forward mode
     * the messages to forward as well.
     */
    fun toggleMultiSelect(item: ModeMultiDelList, selected: Boolean) {
        if (selected) {
            multiDeleteList.add(item)
            if (forwardMode) forwardTargetIds.add(item.historyId)
        } else {
            multiDeleteList.removeAll { it.historyId == item.historyId }
            forwardTargetIds.remove(item.historyId)
        }
    }

    /**
     * The long-press menu of a message, by kind of message: base is its first ChatMenuClickListener code (unpin, pin,
     * delete for everyone, delete for me follow it; voice messages offer only the two deletes), draft its reply kind
     * (ChatDraftClickListener), forward and select its GroupDialogClickListener codes. Own texts can be edited
     * (ClickDispatcher 0) and texts copied; what the member sent, or any message for a member who may delete others',
     * is deleted for everyone, anything else for this member only.
     */
    private fun showMessageMenu(layout: Int, chat: Chat, position: Int, sent: Boolean, base: Int, draft: Int, forward: Int, select: Int) {
        // The group's rows pass true whoever sent the message: the sender is read from the message.
        val isSender = chat.fromChatId.replace("u", "").replace(".0", "") == LoginInfoData.memberId.replace(".0", "")
        val view = View.inflate(this, layout, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        fun item(id: Int) = view.findViewById<View>(id)
        item(R.id.reply_text_view)?.setOnClickListener(ChatDraftClickListener(this, chat, position, isSender, dialog, draft))
        item(R.id.copy_text_view)?.setOnClickListener(ChatMenuClickListener(chat, this, dialog))
        item(R.id.origin_text_bubble_text_view)?.let { (it as android.widget.TextView).text = AppUtils.decrypt(chat.text) }
        item(R.id.edit_text_view)?.visibility = if (isSender) View.VISIBLE else View.GONE
        item(R.id.edit_text_view)?.setOnClickListener(app.chat.tasks.ClickDispatcher(this, chat, position, dialog, 0))
        val pinned = pinnedHistory.any { it.chat.historyId == chat.historyId }
        item(R.id.pin_text_view)?.let {
            it.visibility = if (base == 8) View.GONE else View.VISIBLE
            it.setOnClickListener(ChatMenuClickListener(this, chat, dialog, if (pinned) base else base + 1))
        }
        val deleteAll = isSender || canDeleteMessage()
        val delete = if (base == 8) (if (deleteAll) 8 else 9) else (if (deleteAll) base + 2 else base + 3)
        for (id in intArrayOf(R.id.delete_text_view, R.id.delete_for_everyone_text_view, R.id.audio_delete_text_view))
            item(id)?.setOnClickListener(ChatMenuClickListener(this, chat, dialog, delete))
        item(R.id.forward_text_view)?.setOnClickListener(GroupDialogClickListener(this, dialog, forward))
        item(R.id.select_text_view)?.setOnClickListener(GroupDialogClickListener(this, dialog, select))
        // A video is played (MediaDialogClickListener 1) and saved (0), a file saved (2), as in the pinned messages' menus; the
        // picture menu's viewing and saving belong to the picture viewer the row opens.
        val link = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text)))
        val name = Ref.ObjectRef<String?>().apply { element = link.lastPathSegment }
        item(R.id.view_text_view)?.let { if (base == 14) it.setOnClickListener(app.chat.tasks.MediaDialogClickListener(chat, name, dialog, this)) else it.visibility = View.GONE }
        item(R.id.save_image_text_view)?.let {
            when (base) {
                14 -> it.setOnClickListener(app.chat.tasks.MediaDialogClickListener(0, this, name, link, dialog))
                10 -> it.setOnClickListener(app.chat.tasks.MediaDialogClickListener(2, this, name, Ref.ObjectRef<Uri>().apply { element = link }, dialog))
                else -> it.visibility = View.GONE
            }
        }
        item(R.id.save_file_text_view)?.let { (it as android.widget.TextView).text = getString(R.string.format_file_size, name.element, chat.fileSize) }
        item(R.id.left_image_view)?.let { (it as com.facebook.drawee.view.SimpleDraweeView).setImageURI(ChatUtils.normalizeUrl(AppUtils.decrypt(if (base == 14) chat.firstScreen else chat.text))) }
        dialog.window?.decorView?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * A message's delete from its menu (ChatMenuClickListener): for everyone (a recall, which the server announces to
     * every member with SRV_CHAT_DEL) or for this member only, whose copy leaves the list at once.
     */
    fun loadMessagesAt(historyId: String, deleteAll: Boolean) {
        lifecycleScope.launch {
            val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                app.util5.AppGlobals.apiClient.deleteRecentChatHistory("g$groupId", historyId, deleteAll)
            }
            if (isFinishing) return@launch
            if (result.isEmpty()) return@launch ChatHelper.showGroupResString(this@ActivityGroupChatPage, R.string.err_system, "getString(R.string.err_system)")
            val response = app.util2.AppUtils.parseJson(com.py.hichat.base.ResponseBean::class.java, result) as com.py.hichat.base.ResponseBean
            when (response.code) {
                200 -> if (!deleteAll) {
                    removeHistoryItem(historyId)
                    showToast(getString(R.string.msg_delete_done))
                }
                401 -> finish()
                else -> showToast(getString(response.strRes))
            }
        }
    }

    /**
     * The long-press sheet of a message: forward (select messages to forward) or select several,
     * as GroupDialogClickListener's kinds 0 and 3 do.
     */
    fun showMessageActionDialog(chat: Chat, isSender: Boolean) {
        val view = View.inflate(this, R.layout.item_group_setting, null)
        val dialog = app.util2.AppUtils.createDialog(AlertDialog.Builder(this), view)
        view.findViewById<View>(R.id.option_share).setOnClickListener(GroupDialogClickListener(this, dialog, 0))
        view.findViewById<View>(R.id.option_other).setOnClickListener(GroupDialogClickListener(this, dialog, 3))
        view.findViewById<View>(R.id.option_cancel).setOnClickListener { dialog.dismiss() }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
    }

    /** A file row was tapped: the file at link is downloaded into Downloads (the system shows its progress). */
    fun sendFileByLink(link: String) {
        val uri = Uri.parse(link)
        ChatUtils.downloadFile(this, uri, uri.lastPathSegment ?: UUID.randomUUID().toString())
    }

    /**
     * Shows the background stored for this group by ChatBgPickerDialog: positions 1 to 9 are
     * ic_bg_1 to ic_bg_9, anything else the default chat background.
     */
    fun applyChatBackground() {
        val backgrounds = intArrayOf(
            R.drawable.ic_bg_1, R.drawable.ic_bg_2, R.drawable.ic_bg_3, R.drawable.ic_bg_4, R.drawable.ic_bg_5,
            R.drawable.ic_bg_6, R.drawable.ic_bg_7, R.drawable.ic_bg_8, R.drawable.ic_bg_9,
        )
        val position = mMMKV.decodeInt("chat_bg_g$groupId", -1)
        // A group with no background of its own shows the default chosen in Me -> background.
        val fallback = if (position < 0) UtilChatBackground.getChatBackground(LoginInfoData.globalChatBackground) else R.drawable.bg_chat_default
        binding.messageRecyclerView.setBackgroundResource(backgrounds.getOrElse(position - 1) { fallback })
    }

    fun resetSelection(notify: Boolean) {
        multiDeleteList.clear()
        forwardTargetIds.clear()
        if (notify) mGroupChatMsgRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Uploads the images at paths one at a time from index on; each upload starts the next. Files
     * of 100 MB or more are skipped with a notice.
     */
    fun uploadFilesFrom(index: Int, paths: ArrayList<String>) {
        if (index < paths.size && !isCancelRequested) {
            val position = Ref.IntRef()
            position.element = index
            val file = File(paths[index])
            if (!file.exists()) return uploadFilesFrom(index + 1, paths)
            if (file.length().toDouble() / (1024 * 1024) >= 100.0) {
                showMessageDialog(getString(R.string.send_file_msg_too_large))
                uploadFilesFrom(index + 1, paths)
            } else {
                isSendingFile = true
                runOnUiThread(GroupChatUiRunnable(this, 4))
                lifecycleScope.launch {
                    UploadChatFileTask(this@ActivityGroupChatPage, file, position, paths, GroupChatCallback(this@ActivityGroupChatPage, 2)).run()
                }
            }
        } else {
            // The batch is over: the progress bar goes and the upload flags are reset.
            isSendingFile = false
            isCancelRequested = false
            runOnUiThread(GroupChatUiRunnable(this, 1))
        }
    }

    fun hideReplyBar() {
        binding.replyLayout.visibility = View.GONE
    }

    fun toggleReplyBar() {
        binding.chatPanel!!.visibility =
            if (binding.chatPanel!!.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Opens the file picker (storage permission already settled by the caller). */
    fun pickFile() {
        fileLauncher.launch(Intent(this, LassiMediaPickerActivity::class.java))
    }

    fun releaseAudioPlayer() {
        audioPlayer?.release()
        audioPlayer = null
    }

    fun openGroupInfo() {
        isFirstResume = false
        val self = memberItem
        val item = GroupItem(
            memberId = LoginInfoData.memberId, groupId = groupId, groupName = groupName,
            groupNickname = self?.groupNickname, groupNumber = self?.groupNumber ?: "",
            memberCount = groupMembers.size.toString(), isAdmin = self?.isAdmin ?: false,
            isManager = self?.isManager ?: false, authority = self?.authority, groupAuthority = groupAuth,
            icon = groupIcon, invitationStatus = self?.invitationStatus, inviterId = null, inviterName = null,
        )
        groupInfoLauncher.launch(
            Intent(this, ActivityGroupInfo::class.java).putExtra("KEY_GROUP_ITEM", item).putExtra("KEY_IS_FROM_CHAT", true)
        )
    }

    /** Shows the reply bar for chat; the next send replies to it. */
    private fun showReplyBar(chat: Chat, content: String, picture: String?) {
        hasReply = true
        replyTargetId = chat.historyId
        binding.replyLayout.visibility = View.VISIBLE
        binding.replyText!!.text = chat.fromChatNickname + ": " + content
        binding.thumbEight!!.visibility = if (picture == null) View.GONE else View.VISIBLE
        picture?.let { binding.thumbEight!!.setImageURI(ChatUtils.normalizeUrl(it)) }
    }

    /** Shows the edit bar for chat; the next send edits it. */
    fun showDraftReply(chat: Chat) {
        hasDraftReply = true
        quotedHistoryId = chat.historyId
        binding.etChatMsg.setText(AppUtils.decrypt(chat.text))
        binding.layoutEditMsg.visibility = View.VISIBLE
    }

    fun bindDocumentReply(chat: Chat) = showReplyBar(chat, AppUtils.decrypt(chat.text), null)
    fun bindPhotoReply(chat: Chat) = showReplyBar(chat, "", AppUtils.decrypt(chat.text))
    fun bindVideoReply(chat: Chat) = showReplyBar(chat, "", AppUtils.decrypt(chat.text))
    fun bindCallReply(chat: Chat) = showReplyBar(chat, AppUtils.decrypt(chat.text), null)

    // A long press on a message (HistoryChatAdapter.dispatchChatClick) opens its menu: text, picture, voice, file,
    // video and other kinds.
    override fun onChatArchived(chat: Chat, type: Int, save: Boolean) = showMessageMenu(R.layout.text_msg_option_layout, chat, type, save, 0, 0, 0, 1)
    override fun onChatDeleted(chat: Chat, type: Int, save: Boolean) = showMessageMenu(R.layout.image_msg_option_layout, chat, type, save, 4, 1, 2, 3)
    override fun onChatMuted(chat: Chat, type: Int, save: Boolean) = showMessageMenu(R.layout.audio_msg_option_layout, chat, type, save, 8, 3, 9, 4)
    override fun onChatRenamed(chat: Chat, type: Int, save: Boolean, name: String) = showMessageMenu(R.layout.other_custom_input_msg_option_layout, chat, type, save, 10, 0, 9, 10)
    override fun onChatTopChanged(chat: Chat, type: Int, save: Boolean) = showMessageMenu(R.layout.image_msg_option_layout, chat, type, save, 14, 2, 11, 12)
    override fun onChatRead(chat: Chat, type: Int, save: Boolean) = showMessageMenu(R.layout.audio_msg_option_layout, chat, type, save, 18, 3, 13, 14)

    // endregion

    // region WebSocket events

    /**
     * Live messages of this group. Control events reload members, rights or words; other events
     * are appended to the chat.
     */
    override fun onHistoryLoaded(history: HistoryItem) {
        if (isFinishing || history.toChatId.replace("g", "") != groupId) return
        when (history.chatType) {
            EnumChatType.SRV_CHAT_MUL_DEL.type -> return
            // A member's heart has no chat body and is no line of the chat.
            EnumChatType.SRV_HEART_ANIMATION.type -> return
            // A recalled message leaves every member's list.
            EnumChatType.SRV_CHAT_DEL.type -> return runOnUiThread { removeHistoryItem(history.historyId) }
            // An edited message shows its new text in its row.
            EnumChatType.SRV_CHAT_EDIT.type -> return runOnUiThread {
                val index = chatHistory.indexOfFirst { it.historyId == history.historyId }
                if (index >= 0) {
                    chatHistory[index].chat.text = history.chat.text
                    mGroupChatMsgRecyclerViewAdapter.notifyItemChanged(index)
                }
            }
            // The server's receipt of the member's own message (no chat body): the newest page shows it.
            EnumChatType.SRV_MESSAGE_SEND_SUCCESS.type -> return loadLatestMessages()
            EnumChatType.SRV_GROUP_AUTHORITY.type, EnumChatType.SRV_GROUP_BAN_POST.type,
            EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type, EnumChatType.SRV_GROUP_ADMIN_CHANGE.type -> {
                loadGroupMembers(true)
                return
            }
            EnumChatType.SRV_GROUP_DISABLE_WORD.type -> {
                lifecycleScope.launch { GroupWordsLoader(this@ActivityGroupChatPage).load() }
                return
            }
            EnumChatType.SRV_CHAT_PIN.type, EnumChatType.SRV_CHAT_UNPIN.type -> GroupChatUtils.loadGroupData(this)
            EnumChatType.SRV_GROUP_JOIN.type, EnumChatType.SRV_GROUP_DEL.type -> loadGroupMembers(false)
        }
        if (history.chatType == EnumChatType.SRV_CHAT_UNPIN.type) return
        if (ChatHelper.formatSenderName(history, "u", "") != LoginInfoData.memberId && !history.isRead && sendReadReceipts) {
            WebSocketManager.instance?.sendMessageRead(history.chat.historyId, "g$groupId")
            history.isRead = true
        }
        runOnUiThread { appendHistoryItem(history) }
        lifecycleScope.launch { MessageSoundCoroutine(this@ActivityGroupChatPage, history).invokeSuspend() }
    }

    override fun onError(error: String) {
        if (isFinishing) return
        // An auth change reloads the members, which reapplies the rights.
        if (error.contains(EnumChatType.SRV_AUTH.type)) loadGroupMembers(false)
        // A multi-delete for all in this group (another member's, an admin's) takes its items off the list.
        if (error.contains(EnumChatType.SRV_CHAT_MUL_DEL.type)) {
            val response = Gson().fromJson(error, ResponseMsgMultiDelete::class.java)
            if (response.toChatId.replace("g", "") == groupId) runOnUiThread(GroupMessageUiTask(12, response, this))
        }
        // The server's refusal of a message sent here (a muted member's, ...) shows its text from the error table.
        if (error.contains(EnumChatType.SRV_ERROR_MSG.type)) {
            val response = Gson().fromJson(error, ResponseHistory::class.java)
            val type = (1..88).firstOrNull { ChatHelper.toErrorCode(it) == response.text.toIntOrNull() } ?: 88
            runOnUiThread(TaskRunnable(response, this, getString(ChatHelper.toStringResId(type)), 4))
        }
    }

    override fun onMessageReceived(message: ModelMessage) {}

    override fun onRefresh() {
        loadHistoryBefore("")
    }

    // endregion

    companion object {
        /** The group (plain id) whose chat is on screen, "" when none. */
        @JvmField
        var currentChatId = ""

        /** Set by the group info screen so the chat background editor opens on return. */
        @JvmField
        var pendingEditBackground = false

        /** Set by the group call screen so the page shows its start dialog on return. */
        @JvmField
        var pendingStartupDialog = false

        /** Stores one message of this group in the local database. */
        @JvmStatic
        fun saveHistoryItem(page: ActivityGroupChatPage, item: HistoryItem, sendTime: Long) {
            page.mChatMsgDatabase.chatMsgDao.insertItem(ChatMsgItem(item, item.historyId, "g" + page.groupId, sendTime))
        }

        /** Reloads the members after the group info screen changed them. */
        @JvmStatic
        fun reloadGroupData(page: ActivityGroupChatPage, forceLoad: Boolean) {
            page.loadGroupMembers(forceLoad)
        }

        @JvmStatic
        fun refreshAuthViews(page: ActivityGroupChatPage) {
            page.togglePanel()
            page.refreshDisplayNames()
        }

        /** Adds a local "image not sent" row to the chat. */
        @JvmStatic
        fun markImageSendFailed(page: ActivityGroupChatPage) {
            val item = AssistantChatFragment.buildHistoryItem(
                "g" + page.groupId, EnumChatType.SRV_GROUP_SEND.type,
                page.getString(R.string.msg_send_img_fail), UUID.randomUUID().toString(),
            )
            item.isSending = false
            item.isSendFail = true
            item.isSendImage = true
            page.runOnUiThread { page.appendHistoryItem(item) }
        }
    }

    /**
     * A group invitation card in this group's chat was tapped (ClickDispatcher types 5 and 6): the
     * join page of the linked group opens with its link and details.
     */
    fun openGroupLink(item: com.py.hichat.models.ModelLinkMsgItem) {
        ChatUtils.startActivityWithExtras(this, ActivityGroupJoin::class.java,
            androidx.core.os.bundleOf(
                Pair("KEY_GROUP_LINK", item.invitationLink),
                Pair("KEY_GROUP_ID", item.groupId),
                Pair("KEY_GROUP_ICON", item.groupIcon),
                Pair("KEY_GROUP_NAME", item.groupName)
            ))
    }

    /** The member poll (GroupVideoStatsPollTask) that loadStream starts while the group streams. */
    var pollJob: kotlinx.coroutines.Job? = null

    /** Stops the running member poll, if any, so at most one runs. */
    fun cancelPollJob() {
        pollJob?.cancel()
        pollJob = null
    }
}

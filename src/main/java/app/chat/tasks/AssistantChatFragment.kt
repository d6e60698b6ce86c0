/*
 * Shows one assistant chat: the arguments give its id, name, icon and certified flag, and
 * onCreateView builds the header, the message list and the input listeners, then starts loading
 * history. Messages live in historyItems, which HistoryAdapter displays directly, so each add or
 * remove here is paired with an adapter notify. Paged loading goes through loadHistoryPage and
 * loadNextPage, which share the loading and endReached guards. Picked files are sent by
 * uploadFileAt, which walks its list one file at a time and resets the sending state once the walk
 * ends.
 */
package app.chat.tasks

import androidx.core.os.bundleOf
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupJoin
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.ContactCard
import com.py.hichat.websocket.response.HistoryItem
import com.tencent.mmkv.MMKV
import app.databinding.ChatInputBaseBinding
import app.audio.ChatHelper
import app.call.BaseActivity
import app.call.BaseChatFragment
import app.chat.history.HistoryAdapter
import app.forward.SearchTextWatcher
import com.luck.picture.lib.entity.LocalMedia
import app.util.pair.ExtraPair
import app.util2.AppUtils.isSameMemberId
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.WebSocketManager
import chatdb.ChatMsgItem
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

@SuppressLint("NotifyDataSetChanged")
class AssistantChatFragment : BaseChatFragment() {
    /**
     * Set in onCreateView by casting the host activity, so a host that is not a BaseActivity fails
     * there; uploadFileAt clears its isUploading flag when a batch ends.
     */
    lateinit var act: BaseActivity
    lateinit var binding: ChatInputBaseBinding
    /**
     * The default MMKV store; deleteHistoryItem uses it to drop this chat's saved history key once
     * the list is empty.
     */
    lateinit var mMMKV: MMKV
    lateinit var assistantChatMsgRecyclerViewAdapter: HistoryAdapter
    /**
     * Also serves as the notification id and, prefixed with "u", as the database and MMKV key for
     * this chat.
     */
    @JvmField var chatId = ""
    var chatName = ""
    var chatIcon = ""
    var certified = false
    /**
     * Set in onAttach and cleared in onDestroyView, so it is null whenever there is no view.
     */
    var listener: AssistantChatHost? = null
    lateinit var mChatMsgDatabase: ChatMsgDatabase
    /**
     * The adapter's backing list, passed to it as ArrayList<Any>, so any change must be followed
     * by an adapter notify on the main thread.
     */
    @JvmField val historyItems : ArrayList<HistoryItem> = ArrayList<HistoryItem>()
    var sendingFiles = false
    /**
     * Checked before each file in uploadFileAt and reset to false when the walk ends, so a cancel
     * applies only to the current batch.
     */
    var uploadCancelled = false
    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started; results go to ProgressResultCallback.
     */
    val imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProgressResultCallback(this@AssistantChatFragment))

    /**
     * Missing arguments leave the empty and false defaults in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chatId = it.getString("ARG_CHAT_ID", "")
            chatName = it.getString("ARG_CHAT_NAME", "")
            chatIcon = it.getString("ARG_CHAT_ICON", "")
            certified = it.getBoolean("ARG_IS_CERTIFIED", false)
        }
    }
    /**
     * loading and endReached block a second page request; this class only ever sets loading to
     * true, and it never reads hasMore.
     */
    var loading = false
    var endReached = false
    var hasMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatInputBaseBinding.inflate(inflater, container, false)

        // MMKV must be initialized before defaultMMKV is called.
        MMKV.initialize(requireContext())
        mMMKV = MMKV.defaultMMKV()
        act = requireActivity() as BaseActivity
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // chatId is used as the notification id; an id such as "12.0" maps to 12, and text that is
        // not a number cancels nothing.
        chatId.toDoubleOrNull()?.toInt()?.let { notificationManager.cancel(it) }//remove notification after opening
        MainActivity.openedChatId = chatId
        mChatMsgDatabase = ChatMsgDatabase.getInstance(requireContext())

        binding.textFirst.text = chatName
        binding.imageThird.visibility = if(certified) View.VISIBLE else View.GONE
        if(!chatIcon.isBlank()){
            binding.cardRoot.visibility = View.GONE
            binding.avatarImage.visibility = View.VISIBLE
            binding.avatarImage.setImageURI(ChatUtils.normalizeUrl(chatIcon))
            binding.avatarImage.hierarchy?.setPlaceholderImage(R.drawable.master_avatar)
        }else{
            binding.cardRoot.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.GONE
            // Without an icon the avatar shows the first character of the name
            if(!chatName.isBlank()){
                // codePointAt with toChars keeps a character outside the basic plane, such as an
                // emoji, whole as two chars rather than half a surrogate pair.
                ChatHelper.setTextFromChars(Character.toChars(chatName.codePointAt(0)), binding.emojiText)
                // The colour comes from the name, so the same name always gets the same
                // background.
                binding.emojiText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(chatName)))

            }else{
                binding.emojiText.setText(R.string.app_name)
                binding.emojiText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(getString(R.string.app_name))))
            }
        }
        binding.imageSixth.setOnClickListener(ChatClickListener(this@AssistantChatFragment,5))
        binding.textSecond.addTextChangedListener(SearchTextWatcher(4, this@AssistantChatFragment))

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // Stacks items from the bottom, so a short history sits next to the input area.
        linearLayoutManager.stackFromEnd = true
        binding.messageList.layoutManager = linearLayoutManager
        binding.messageList.itemAnimator = null

        // The adapter must be attached before loadChatHistory and loadHistoryPage start filling
        // historyItems.
        assistantChatMsgRecyclerViewAdapter = HistoryAdapter(chatName, requireContext(), historyItems as ArrayList<Any>,this@AssistantChatFragment)
        binding.messageList.addOnScrollListener(ChatScrollListener(this@AssistantChatFragment,0))
        binding.messageList.addOnScrollListener(ChatScrollListener(this@AssistantChatFragment,1))
        binding.editText.setOnClickListener(ChatClickListener(this@AssistantChatFragment,6))
        binding.messageList.adapter = assistantChatMsgRecyclerViewAdapter
        loadChatHistory()

        binding.imageFirst.setOnClickListener(ChatClickListener(this@AssistantChatFragment,1))
        binding.imageSeventh.setOnClickListener(ChatClickListener(this@AssistantChatFragment,2))

        // Both collectors run in the fragment's own lifecycleScope rather than the view's, so they
        // stay alive until onDestroy, and each new view starts another pair.
        lifecycleScope.launch { AssistantHistoryCollectTask(this@AssistantChatFragment).run() }
        lifecycleScope.launch { AssistantSocketCollectTask(this@AssistantChatFragment).run() }

        binding.imageSecond.setOnClickListener(ChatClickListener(this@AssistantChatFragment,3))
        binding.imageFourth.setOnClickListener(ChatClickListener(this@AssistantChatFragment,4))
        // An empty history id requests the first page.
        loadHistoryPage("")
        return binding.root
    }

    /**
     * Starts the delete task, then removes only the first item with that id, posting an adapter
     * notify before the removal: kind 1 for the last item, kind 2 when its date header moves to
     * the next item, kind 3 otherwise. When the list ends up empty, the selection is cleared and
     * the key "chat_history_u" plus chatId is removed; chatId "12", for example, gives
     * "chat_history_u12".
     */
    fun deleteHistoryItem(deleteId: String) {
        lifecycleScope.launch { DeleteMsgLauncher(this@AssistantChatFragment, deleteId).launch() }
        for(index in 0 until historyItems.size){
            if(deleteId == historyItems[index].historyId){
                if(index == historyItems.size - 1){
                    requireActivity().runOnUiThread(AdapterNotifyRunnable(this@AssistantChatFragment, index, 1))
                }
                else if(index < historyItems.size + 1 && historyItems[index].isDateFirstItem){
                    // The next item takes over the date header of the removed one
                    historyItems[index+1].isDateFirstItem=historyItems[index].isDateFirstItem
                    requireActivity().runOnUiThread(AdapterNotifyRunnable(this@AssistantChatFragment, index, 2))
                }
                else{
                    requireActivity().runOnUiThread(AdapterNotifyRunnable(this@AssistantChatFragment, index, 3))
                }
                historyItems.removeAt(index)
                break
            }
        }

        if(historyItems.isEmpty()){
            selectedItems.clear()
            mMMKV.removeValueForKey("chat_history_" + "u$chatId")
        }
    }
    /**
     * Counts unread items sent by others and stops at 99; with 150 such items it returns 99.
     */
    fun countUnreadItems(): Int {
        var unreadItemCount = 0
        for (historyItem in historyItems) {
            if (!historyItem.isRead) {
                val senderUniqueId = ChatHelper.formatSenderName(historyItem, "u", "")
                // Own messages are not counted; the count stops at 99
                if (!isSameMemberId(LoginInfoData, ".0", "", senderUniqueId)) {
                    unreadItemCount++
                    if (unreadItemCount == 99) {
                        break
                    }
                }
            }
        }
        return unreadItemCount
    }

    /**
     * Starts refreshHistoryCoroutine without touching the paging guards.
     */
    fun loadChatHistory() {
        lifecycleScope.launch { refreshHistoryCoroutine(this@AssistantChatFragment) }
    }
    @SuppressLint("SetTextI18n")
    // Append item to list and notify adapter of insert
    fun appendItem(item: HistoryItem) {
        historyItems.add(item)
        assistantChatMsgRecyclerViewAdapter.notifyItemInserted(historyItems.size - 1)
        binding.layoutSecond.visibility = View.GONE
        binding.messageList.scrollToPosition(historyItems.size - 1)
    }
    fun loadHistoryPage(historyId: String) {
        // Ignored while a page is loading or after the end was reached; the guard stops a burst of
        // scroll events from starting overlapping loads.
        if (loading || endReached) return
        loading = true

        lifecycleScope.launch { LoadHistoryPageTask(this@AssistantChatFragment, historyId, "0").run() }
    }
    fun loadNextPage() {
        if (loading || endReached) return
        loading = true

        lifecycleScope.launch { LoadNextPageTask(this@AssistantChatFragment).run() }
    }
    val selectedItems : ArrayList<String> = ArrayList<String>()
    /**
     * For each unread item sent by someone else, it creates the socket manager if there is none,
     * sends a read receipt, marks the item read locally and refreshes that row through updatePage.
     */
    fun markItemsRead(){
        if(historyItems.isNotEmpty()){
            for(i in 0 until historyItems.size){
                val senderUniqueId = ChatHelper.formatSenderName(historyItems[i], "u", "")
                if (!isSameMemberId(LoginInfoData, ".0", "", senderUniqueId) && !historyItems[i].isRead) {
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    WebSocketManager.instance?.sendMessageRead(historyItems[i].historyId, historyItems[i].toChatId)
                    historyItems[i].isRead = true
                    lifecycleScope.launch { updatePage(this@AssistantChatFragment, i) }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AssistantChatHost, or attaching throws.
        if (context is AssistantChatHost) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroyView(){
        super.onDestroyView()
        listener = null
    }
    /**
     * The previous players are released before new ones are created, so returning to the fragment
     * does not leave old players behind; MediaPlayer.create can return null, so both are nullable.
     */
    override fun onStart() {
        sendSoundPlayer?.release()
        receiveSoundPlayer?.release()
        sendSoundPlayer = MediaPlayer.create(requireContext(), R.raw.beep)
        receiveSoundPlayer = MediaPlayer.create(requireContext(), R.raw.send)
        super.onStart()
    }
    companion object {
        // Builds a HistoryItem from text
        fun buildHistoryItem(senderId: String, id: String, text: String, chatId: String): HistoryItem {
            val currentUserId = LoginInfoData.memberId
            return HistoryItem(id,
                "u" + currentUserId, senderId, "u" + LoginInfoData.memberId,
                chatId, false, false, "", null,
                Chat(
                    chatId,
                    chatId,
                    id,
                    "hichat",
                    "",
                    "u" + currentUserId,
                    senderId,
                    "",
                    null,
                    AppUtils.encrypt(text),
                    null,
                    contactCard = ContactCard("", "", "", "", false, "", ""),
                    "",
                    null,
                    null
                ),
                null, null, null, false, false, null, false, true, false, null, null)
        }
        @JvmStatic
        fun saveHistoryItem(act:AssistantChatFragment ,item: HistoryItem, timer: Long) {
                act.mChatMsgDatabase.chatMsgDao.insertItem(ChatMsgItem(item, item.historyId, "u" + act.chatId, timer))
        }
        /**
         * Adds a failed picture message to the chat, sent under the assistant's id with any ".0"
         * removed; chatId "7.0", for example, gives "u7".
         */
        fun addFailedImageMessage(act: AssistantChatFragment) {
            val asstID = ("u" + act.chatId).replace(".0", "")
            val assistantFailMess = buildHistoryItem(
                asstID,
                EnumChatType.SRV_USER_SEND.type,
                act.getString(R.string.msg_send_img_fail),
                UUID.randomUUID().toString()
            )
                // These flags make the row show as a failed picture send rather than as a pending
                // one.
                assistantFailMess.isSending = false
                assistantFailMess.isSendFail = true
                assistantFailMess.isSendImage = true

            act.lifecycleScope.launch { forwardHistoryItemSuspend(act, assistantFailMess) }
        }
    }

    var sendSoundPlayer: MediaPlayer? = null
    var receiveSoundPlayer: MediaPlayer? = null

    // The pictures picked last time; the picker opens with them ticked (ChatClickListener kind 4).
    val selectedMedia = ArrayList<LocalMedia>()

    /**
     * Handles one file and moves on by calling itself with the next index, so missing files and
     * files of 100 MB or more are skipped without stopping the batch. A file that passes is shown
     * through ChatRunnable kind 2 on the UI thread and uploaded by UploadFileCoroutine, which
     * shares indexRef. Once the index passes the end or the batch is cancelled, the progress
     * layout is hidden and all sending flags are reset.
     */
    fun uploadFileAt(currentItem:Int, uriList:ArrayList<String>){

        if(currentItem < uriList.size && !uploadCancelled){
            val indexRef = Ref.IntRef()
            indexRef.element = currentItem
            val file = File(uriList[indexRef.element])
            if(file.exists()){
                // Bytes are converted to megabytes, so 157286400 bytes / 1048576 gives 150.0 and
                // that file is skipped.
                val fileSize = file.length().toDouble()/(1024*1024)
                // Files of 100 MB or more are skipped
                if(fileSize >= 100.0){
                    showMessageDialog(getString(R.string.send_file_msg_too_large))
                    uploadFileAt(++indexRef.element, uriList)
                }else{
                    requireActivity().runOnUiThread(ChatRunnable(currentItem, 2, this, file, uriList))
                    val callback = ProgressResultCallback(this)
                    // The upload runs in its own main-thread scope, not in lifecycleScope, so it
                    // is not cancelled when the fragment is destroyed.
                    CoroutineScope(Dispatchers.Main).launch { UploadFileCoroutine(this@AssistantChatFragment, file, indexRef, uriList as ArrayList<Any>, callback).run() }
                }

            }else{
                uploadFileAt(++indexRef.element, uriList)
            }


        }else{
            binding.layoutFirst.visibility = View.GONE
            sendingFiles = false
            act.isUploading = false
            uploadCancelled = false
        }

    }
    /**
     * Opens the group join screen and passes on the link's invitation, group id, icon and name as
     * extras.
     */
    fun openGroupJoin(item: ModelLinkMsgItem) {
        ChatUtils.startActivityWithExtras(requireContext(), ActivityGroupJoin::class.java,
            bundleOf(
                Pair("KEY_GROUP_LINK", item.invitationLink),
                Pair("KEY_GROUP_ID", item.groupId),
                Pair("KEY_GROUP_ICON", item.groupIcon),
                Pair("KEY_GROUP_NAME", item.groupName)
            ))
    }

    /**
     * Stores one item of this chat with its send time (saveHistoryItems adds the page this way).
     */
    fun addHistoryItem(item: HistoryItem, time: Long) = saveHistoryItem(this, item, time)

    /**
     * Opens one picture of this chat full screen (the picture rows' click, ChatActionClickListener
     * 9 and 10).
     */
    fun openPictureViewer(contactId: String, historyId: String, view: com.skydoves.transformationlayout.TransformationLayout,
                          clickIndex: Int, name: String, imgLink: String, sendTime: Long) =
        BaseChatFragment.openPictureViewer(this, contactId, historyId, view, clickIndex, name, imgLink, sendTime)

    /**
     * Socket events are handled only while the chat is on screen (ChatMsgEventHandler).
     */
    fun isActive(): Boolean = isAdded && !isDetached
}

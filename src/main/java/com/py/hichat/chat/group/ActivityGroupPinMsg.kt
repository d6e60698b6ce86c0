/*
 * Shows one chat's pinned messages in a list anchored to the bottom, and opens an option dialog
 * when the adapter reports a row through the PinHistoryListener callbacks. onCreate reads the chat
 * id, name and pin permission from the intent extras. It also connects the list, the back handling
 * and an EventPublisher observer, and starts a load when the id is non-empty. Each callback
 * decrypts or parses the row's text, inflates a dialog layout, and hands the chat and dialog to
 * numbered click listeners. Audio held by the adapter is stopped in onPause and onDestroy, and the
 * observer is removed in finish and onDestroy.
 */
package com.py.hichat.chat.group

import app.call.BaseActivity
import app.chat.history.PinHistoryAdapter
import app.chat.tasks.ChatActionClickListener
import app.chat.tasks.MediaDialogClickListener
import app.chat.tasks.GroupPinMsgDownloadClickListener
import app.chat.tasks.GroupPageClickListener
import app.chat.tasks.GroupPinMsgLoader
import app.chat.tasks.PhotoSaveClickListener
import app.chat.tasks.PinListUpdater
import callbacks.BackPressedCallback
import app.chat.tasks.PinMessageClickListener
import app.chat.tasks.PinMsgAuthLoader
import app.chat.tasks.GroupPinMsgClickListener
import app.chat.tasks.ScrollDispatchListener
import app.chat.tasks.unpinMsgContinuation
import app.databinding.ImageListBindingBase
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import app.util5.EventPublisher
import app.util5.MediaHelperHolder
import chat.listener.PinHistoryListener
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.PinHistoryChat
import com.py.hichat.websocket.enum_.EnumChatType
import com.vanniktech.emoji.EmojiTextView
import com.facebook.drawee.backends.pipeline.Fresco
import androidx.databinding.DataBindingUtil
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ActivityGroupPinMsg : BaseActivity(), PinHistoryListener {

    lateinit var mBinding: ImageListBindingBase
    lateinit var mGroupPinMsgRecyclerViewAdapter: PinHistoryAdapter
    /**
     * Read from the KEY_CAN_PIN extra in onCreate. It decides whether the caption view and the
     * dialogs' edit or pin rows are shown.
     */
    var mCanPin: Boolean = false
    /**
     * No code here assigns this field, so canManageGroup checks isInitialized before reading it.
     */
    lateinit var mMemberItem: GroupMemberItem
    val mMemberList = ArrayList<GroupMemberItem>()
    var groupAuth: ModelGroupAuth? = null
    // The pinned rows read the rights under this name; before they load, nothing is granted.
    val mModelGroupAuth get() = groupAuth ?: ModelGroupAuth(false, false, false, false, false)

    // The dialog listeners show notices and copy text through these.
    fun showMessage(msg: String) = showToast(msg)
    fun copyToClipboard(text: String) = app.util5.ChatUtils.copyToClipboard(this, text)
    /**
     * This is the list handed to the adapter in onCreate. onPause and onDestroy read the adapter's
     * items back as ModelPinHistory.
     */
    val pinHistories: ArrayList<ModelPinHistory> = ArrayList()
    /**
     * Empty until the KEY_CHAT_ID extra is read. If it stays empty, onCreate skips the load, and
     * editPinMessage passes it on as it stands.
     */
    var chatId: String = ""
    var chatName: String = ""
    /**
     * Returns mMemberList itself, so changes made under either name are seen under both.
     */
    val selectedItems: ArrayList<GroupMemberItem> get() = mMemberList
    val pendingItems: ArrayList<String> = ArrayList()

    /**
     * Kept as a field so the same instance is added to onBackPressedDispatcher in onCreate.
     */
    val lifecycleObserver = BackPressedCallback(1, this)

    /**
     * The same instance must be passed to addObserver and deleteObserver, so it is held in a field
     * instead of being created at each call.
     */
    val chatObserver = PinListUpdater(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any use of mBinding below, because setContentView inflates the layout
        // and returns the generated binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pin_msg)

        onBackPressedDispatcher.addCallback(lifecycleObserver)
        // EventPublisher is a shared instance, so this observer stays registered after the screen
        // closes unless deleteObserver runs in finish or onDestroy.
        EventPublisher.instance.addObserver(chatObserver)

        mBinding.listView.setLayoutManager(LinearLayoutManager(this).apply {
            // stackFromEnd fills the list from the bottom. A few pins sit at the bottom, and a
            // long list opens scrolled to its last item.
            stackFromEnd = true
        })
        mGroupPinMsgRecyclerViewAdapter = PinHistoryAdapter(this, pinHistories, this, this)
        mBinding.listView.setAdapter(mGroupPinMsgRecyclerViewAdapter)
        mBinding.listView.addOnScrollListener(ScrollDispatchListener(0, this))

        mBinding.secondImageView.setOnClickListener(GroupPinMsgClickListener(this, 0))

        // Missing extras leave chatId and chatName empty and mCanPin false. The !! cannot throw,
        // because getString is given a non-null default.
        intent.extras?.let { extras ->
            chatId = extras.getString("KEY_CHAT_ID", "")!!
            mCanPin = extras.getBoolean("KEY_CAN_PIN", false)
            chatName = extras.getString("KEY_NAME", "")!!
        }

        // Users without pin permission never see the caption view, so its click listener set at
        // the end of onCreate is reachable only when mCanPin is true.
        if (mCanPin) {
            mBinding.captionView.visibility = View.VISIBLE
        } else {
            mBinding.captionView.visibility = View.GONE
        }

        // The coroutine runs on the main thread, and lifecycleScope cancels it when the activity
        // is destroyed.
        if (chatId.isNotEmpty()) {
            val mainDispatcher = Dispatchers.Main
            lifecycleScope.launch(mainDispatcher) {
                PinMsgAuthLoader(this@ActivityGroupPinMsg, chatId) }
        }

        mBinding.thirdImageView.setOnClickListener(GroupPageClickListener(1))
        mBinding.firstImageView.setOnClickListener(GroupPinMsgClickListener(this, 1))
        mBinding.captionView.setOnClickListener(GroupPinMsgClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()

        // A player is stopped and released only if it is still playing. The loop below then clears
        // the playing flag on each row and redraws that row.
        mGroupPinMsgRecyclerViewAdapter.mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.stop()
                player.release()
            }
        }

        for (i in mGroupPinMsgRecyclerViewAdapter.items.indices) {
            if ((mGroupPinMsgRecyclerViewAdapter.items[i] as ModelPinHistory).isPlayingAudio == true) {
                (mGroupPinMsgRecyclerViewAdapter.items[i] as ModelPinHistory).isPlayingAudio = false
                mGroupPinMsgRecyclerViewAdapter.notifyItemChanged(i)
            }
        }

        // Covers exits that do not go through this class's finish, such as the system destroying
        // the activity.
        EventPublisher.instance.deleteObserver(chatObserver)
    }

    override fun onPause() {
        super.onPause()

        // Unlike onDestroy, the player is reset here, not released. MediaPlayer.reset returns it
        // to the idle state, so it can be prepared again after resume.
        mGroupPinMsgRecyclerViewAdapter.mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.stop()
                player.reset()
            }
        }

        for (i in mGroupPinMsgRecyclerViewAdapter.items.indices) {
            if ((mGroupPinMsgRecyclerViewAdapter.items[i] as ModelPinHistory).isPlayingAudio == true) {
                (mGroupPinMsgRecyclerViewAdapter.items[i] as ModelPinHistory).isPlayingAudio = false
                mGroupPinMsgRecyclerViewAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Rebinds every row on return, picking up the isPlayingAudio flags cleared in onPause.
        mGroupPinMsgRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * The image URL starts as the decrypted text resolved through MediaHelperHolder. For the four
     * V2 send types, the parsed content's single photo replaces it, or else the first entry of a
     * non-empty multi-photo list.
     */
    override fun onPinAdded(chat: PinHistoryChat) {
        // Shared with the click listeners so they see the resolved photo URL
        val downloadUrl = Ref.ObjectRef<String>()
        downloadUrl.element = MediaHelperHolder.resolveUrl(app.util5.AppUtils.decrypt(chat.text))

        if (chat.chatType == EnumChatType.SRV_USER_SEND_V2.type ||
            chat.chatType == EnumChatType.CLI_USER_SEND_V2.type ||
            chat.chatType == EnumChatType.SRV_GROUP_SEND_V2.type ||
            chat.chatType == EnumChatType.CLI_GROUP_SEND_V2.type) {
            val chatContent = ChatMessageHelper.parseChatContent(chat.text)
            // For example, a V2 message with no photo and an empty photoList keeps the resolved
            // decrypted text as its URL.
            if (chatContent.photo != null) {
                downloadUrl.element = chatContent.photo.fileUrl
            } else if (chatContent.multiPhoto?.photoList?.isNotEmpty() == true) {
                downloadUrl.element = chatContent.multiPhoto.photoList.first().fileUrl
            }
        }

        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = View.inflate(this, R.layout.image_download_option, null)
        val alertDialog = AppUtils.createDialog(dialogBuilder, dialogView)

        val imageView = dialogView.findViewById<SimpleDraweeView>(R.id.sdvSentPic)

        // With autoplay on, animated images play in the preview without a tap.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse(downloadUrl.element))
            .setAutoPlayAnimations(true)
        imageView.setController(controller.build())

        // Both buttons use PhotoSaveClickListener with the activity and the URL holder in swapped
        // order. Both receive the same ObjectRef and the same dialog.
        dialogView.findViewById<TextView>(R.id.download).setOnClickListener(
            PhotoSaveClickListener(this, downloadUrl, alertDialog))

        dialogView.findViewById<TextView>(R.id.save).setOnClickListener(
            PhotoSaveClickListener(downloadUrl, this, alertDialog))

        val editOptionsLayout = dialogView.findViewById<LinearLayout>(R.id.edit_options)
        val editOption = dialogView.findViewById<TextView>(R.id.edit)

        // Without pin permission the edit row is hidden and gets no listener.
        if (mCanPin) {
            editOption.setOnClickListener(
                PinMessageClickListener(this, chat, alertDialog, 4))
            editOptionsLayout.visibility = View.VISIBLE
        } else {
            editOptionsLayout.visibility = View.GONE
        }

        // 0 is the fully transparent ARGB color value.
        alertDialog.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
        alertDialog.show()
    }

    /**
     * The preview image comes from chat.firstScreen, while the download and save listeners work
     * from the resolved URL in chat.text.
     */
    override fun onPinUpdated(chat: PinHistoryChat) {
        // Overwrites chat.text on the shared chat object, so the listeners below and any later
        // reader see the resolved URL instead of the stored text.
        chat.text = MediaHelperHolder.resolveUrl(app.util5.AppUtils.decrypt(chat.text))

        val imageUrlString = chat.text
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = View.inflate(this, R.layout.image_download_option, null)
        val alertDialog = AppUtils.createDialog(dialogBuilder, dialogView)

        val imageView = dialogView.findViewById<SimpleDraweeView>(R.id.sdvSentPic)
        app.util5.AppUtils.loadImage(imageView, chat.firstScreen)

        val uri = Uri.parse(imageUrlString)
        // For example, a URL ending in /media/clip.mp4 gives clip.mp4, and a URL with no path
        // gives null. The same value goes to both listeners.
        val fileName = uri.lastPathSegment

        dialogView.findViewById<TextView>(R.id.download).setOnClickListener(
            GroupPinMsgDownloadClickListener(this, fileName, uri, alertDialog, 0))

        dialogView.findViewById<TextView>(R.id.save).setOnClickListener(
            MediaDialogClickListener(chat, fileName, alertDialog, this, 3))

        dialogView.findViewById<TextView>(R.id.edit).setOnClickListener(
            PinMessageClickListener(this, chat, alertDialog, 0))

        alertDialog.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
        alertDialog.show()
    }

    /**
     * V2 send types carry structured content, and the dialog shows its text field. Other types
     * show the decrypted raw text.
     */
    override fun onPinRemoved(chat: PinHistoryChat) {
        val displayText = if (chat.chatType == EnumChatType.SRV_USER_SEND_V2.type ||
            chat.chatType == EnumChatType.CLI_USER_SEND_V2.type ||
            chat.chatType == EnumChatType.SRV_GROUP_SEND_V2.type ||
            chat.chatType == EnumChatType.CLI_GROUP_SEND_V2.type) {
            ChatMessageHelper.parseChatContent(chat.text).text
        } else {
            app.util5.AppUtils.decrypt(chat.text)
        }

        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = View.inflate(this, R.layout.text_download_option, null)
        val alertDialog = AppUtils.createDialog(dialogBuilder, dialogView)

        dialogView.findViewById<EmojiTextView>(R.id.informative_msg).text = displayText
        // The copy listener receives exactly the text the dialog displays.
        dialogView.findViewById<TextView>(R.id.copy).setOnClickListener(
            ChatActionClickListener(displayText, this, alertDialog, 2))

        val editOption = dialogView.findViewById<TextView>(R.id.pin_text)
        val editOptionsLayout = dialogView.findViewById<LinearLayout>(R.id.edit_options)

        if (mCanPin) {
            editOption.setOnClickListener(
                PinMessageClickListener(this, chat, alertDialog, 5))
            editOptionsLayout.visibility = View.VISIBLE
        } else {
            editOptionsLayout.visibility = View.GONE
        }

        alertDialog.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
        alertDialog.show()
    }

    /**
     * Opens a one-option menu only when pinning is allowed; otherwise this callback does nothing.
     */
    override fun onPinReordered(chat: PinHistoryChat) {
        if (mCanPin) {
            chat.text = MediaHelperHolder.resolveUrl(app.util5.AppUtils.decrypt(chat.text))

            val dialogBuilder = AlertDialog.Builder(this)
            val dialogView = View.inflate(this, R.layout.chat_option_menu, null)
            val alertDialog = AppUtils.createDialog(dialogBuilder, dialogView)

            dialogView.findViewById<TextView>(R.id.pin).setOnClickListener(
                PinMessageClickListener(this, chat, alertDialog, 3))

            alertDialog.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
            alertDialog.show()
        }
    }

    override fun onPinClicked(chat: PinHistoryChat) {
        // Like onPinUpdated, this replaces chat.text on the shared object, so both
        // PinMessageClickListener instances below receive the resolved URL.
        chat.text = MediaHelperHolder.resolveUrl(app.util5.AppUtils.decrypt(chat.text))

        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = View.inflate(this, R.layout.attachment_download_option, null)
        val alertDialog = AppUtils.createDialog(dialogBuilder, dialogView)

        val attachmentText = dialogView.findViewById<TextView>(R.id.attachment_txt)
        val uri = Uri.parse(chat.text)
        val fileName = uri.lastPathSegment

        // Passes the last path segment of the resolved URL, then chat.fileSize, as the format
        // arguments of format_file_size.
        attachmentText.text = String.format(
            getString(R.string.format_file_size), fileName, chat.fileSize)

        dialogView.findViewById<TextView>(R.id.download).setOnClickListener(
            GroupPinMsgDownloadClickListener(this, fileName, uri, alertDialog, 1))

        dialogView.findViewById<TextView>(R.id.save).setOnClickListener(
            PinMessageClickListener(this, chat, alertDialog, 1))

        dialogView.findViewById<TextView>(R.id.edit).setOnClickListener(
            PinMessageClickListener(this, chat, alertDialog, 2))

        alertDialog.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
        alertDialog.show()
    }

    /**
     * Returns the history id to the caller with RESULT_OK. It calls super.finish directly, so this
     * class's finish override is skipped, and the observer is then removed in onDestroy.
     */
    override fun onPinHistoryCleared(historyId: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("KEY_HISTORY_ID", historyId)
        setResult(RESULT_OK, resultIntent)
        super.finish()
    }

    // True when the member is not yet known or is neither admin nor manager
    fun canManageGroup(): Boolean {
        // The check is needed because reading an uninitialized lateinit property throws
        // UninitializedPropertyAccessException. For example, a member with isAdmin false and
        // isManager true returns false.
        if (::mMemberItem.isInitialized) {
            return !mMemberItem.isAdmin && !mMemberItem.isManager
        }
        return true
    }

    fun unpinMessage(chatId: String) {
        // MainScope is not tied to this activity's lifecycle, so the work keeps running after the
        // screen closes. GroupPinMsgLoader is constructed and then invoked as a function.
        MainScope().launch { GroupPinMsgLoader(this@ActivityGroupPinMsg, chatId)() }
    }

    /**
     * The chat identifier comes from the activity's chatId field, and pinId is passed alongside
     * it. Dispatchers.Main is given to createScope twice.
     */
    fun editPinMessage(pinId: String) {
        val mainDispatcher = Dispatchers.Main
        AppUtils.createScope(mainDispatcher, mainDispatcher).launch {
            unpinMsgContinuation(this@ActivityGroupPinMsg, chatId, pinId) }
    }

    /**
     * Removes the observer as soon as the screen finishes, without waiting for onDestroy.
     */
    override fun finish() {
        super.finish()
        EventPublisher.instance.deleteObserver(chatObserver)
    }

    companion object {
        /** The flag GroupPageClickListener action 1 reads. */
        const val DEFAULT_VALUE = 0
    }
}

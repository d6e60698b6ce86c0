/*
 * Shows a chat's pinned-message history in a RecyclerView and opens an option dialog when the
 * adapter reports an action on a pinned item. onCreate reads the chat id and name from the intent,
 * wires the list to HistoryAdapter over pinHistoryChats, registers chatObserver with
 * EventPublisher and, when a chat id is present, starts PinHistoryLoader in pinScope. Each
 * PinHistoryListener callback rewrites chat.text through AppUtils.decrypt (most also through
 * ChatUtils.normalizeUrl), inflates a layout and gives its buttons listener objects that hold the
 * chat and the dialog. onPause and onDestroy stop the adapter's media player and clear every
 * item's isPlayingAudio flag, and onResume picks the list background from a per-chat stored value
 * or the global setting.
 */
package com.py.hichat.chat.group

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.BaseActivity
import app.chat.history.HistoryAdapter
import callbacks.BackPressedCallback
import app.chat.tasks.MediaDialogClickListener
import app.chat.tasks.DownloadClickListener
import app.chat.tasks.GroupPageClickListener
import app.chat.tasks.PinHistoryLoader
import app.chat.tasks.PinListUpdater
import app.chat.tasks.PinMsgActionListener
import app.chat.tasks.PinMsgClickListener
import app.chat.tasks.removePinMsg
import app.chat.tasks.ScrollDispatchListener
import app.databinding.ImageListBindingBase
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.EventPublisher
import chat.listener.PinHistoryListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.PinHistoryChat
import com.vanniktech.emoji.EmojiTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ActivityPinMsg : BaseActivity(), PinHistoryListener {
    lateinit var mBinding: ImageListBindingBase
    lateinit var mPinMsgRecyclerViewAdapter: HistoryAdapter
    /**
     * Typed as Any, but onPause and onDestroy cast every item to ModelPinHistory, so anything else
     * placed here makes those loops throw ClassCastException.
     */
    val pinHistoryChats = ArrayList<Any>()
    /**
     * Stays empty when the intent carries no KEY_CHAT_ID; then no history is loaded,
     * removePinFromTop does nothing and onResume reads the key "chat_bg_".
     */
    var chatId = ""
    var chatName =""
    val pendingChats = ArrayList<PinHistoryChat>()
    val onBackPressedCallback = BackPressedCallback( 2, this)

    val chatObserver = PinListUpdater(this,1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_pin_msg)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // Registered here and removed in both finish and onDestroy, so the observer does not
        // outlive the screen whichever path closes it.
        EventPublisher.instance.addObserver(chatObserver)

        val list = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Fills the list from the bottom, so a short list sits against the lower edge and a long
        // one opens on its last item.
        list.stackFromEnd = true
        mBinding.listView.layoutManager = list
        mPinMsgRecyclerViewAdapter = HistoryAdapter(this, pinHistoryChats , this,this)
        mBinding.listView.adapter = mPinMsgRecyclerViewAdapter


        mBinding.listView.addOnScrollListener(ScrollDispatchListener(1,this))


        mBinding.secondImageView.setOnClickListener(PinMsgClickListener(this,0))

        // A missing key falls back to "", so chatId and chatName are never null.
        intent.extras?.let {
            chatId= it.getString("KEY_CHAT_ID","")
            chatName= it.getString("KEY_NAME","")
        }


        // Only a non-empty id starts a load, so opening the screen without a chat id leaves the
        // list empty.
        if (chatId.isNotEmpty()) {
            Log.e("chatId",chatId)

            loadPinHistory(chatId)
        }

        mBinding.thirdImageView.setOnClickListener(GroupPageClickListener(2))

        mBinding.firstImageView.setOnClickListener(PinMsgClickListener(this,1))

        mBinding.captionView.setOnClickListener(PinMsgClickListener(this,2))
    }

    override fun finish() {
        super.finish()
        EventPublisher.instance.deleteObserver(chatObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped here while it is still playing, and is always released.
        mPinMsgRecyclerViewAdapter.mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }

        // Clears the playing flag only where it is true; a null flag is skipped, and each changed
        // row is rebound so its play state redraws.
        mPinMsgRecyclerViewAdapter.items.forEachIndexed { index, _ ->
            if ((mPinMsgRecyclerViewAdapter.items[index] as ModelPinHistory).isPlayingAudio!= null
                && (mPinMsgRecyclerViewAdapter.items[index] as ModelPinHistory).isPlayingAudio!!) {
                (mPinMsgRecyclerViewAdapter.items[index] as ModelPinHistory).isPlayingAudio = false
                mPinMsgRecyclerViewAdapter.notifyItemChanged(index)
            }
        }

        EventPublisher.instance.deleteObserver(chatObserver)
        pinScope.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Unlike onDestroy, the player is only stopped and reset, not released, so the adapter can
        // reuse it after the screen resumes.
        mPinMsgRecyclerViewAdapter.mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                it.reset()
            }
        }
        mPinMsgRecyclerViewAdapter.items.forEachIndexed { index, _ ->
            if ((mPinMsgRecyclerViewAdapter.items[index] as ModelPinHistory).isPlayingAudio!= null
                && (mPinMsgRecyclerViewAdapter.items[index] as ModelPinHistory).isPlayingAudio!!) {
                (mPinMsgRecyclerViewAdapter.items[index] as ModelPinHistory).isPlayingAudio = false
                mPinMsgRecyclerViewAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A stored value of -1 (the default) means no per-chat choice, so the global setting is
        // used; for example, a stored 3 gives bg_chat_image_2, while 0 or any value from 10 up
        // counts as set and falls to bg_chat_image_11.
        if (mMMKV.decodeInt("chat_bg_$chatId", -1)>=0) {
            mBinding .listView.setBackgroundResource(
                when(mMMKV.decodeInt("chat_bg_$chatId", -1)) {
                    1->R.drawable.bg_chat_pattern
                    2->R.drawable.bg_chat_image
                    3->R.drawable.bg_chat_image_2
                    4->  R.drawable.bg_chat_image_3
                    5-> R.drawable.bg_chat_image_4
                    6->  R.drawable.bg_chat_image_5
                    7->  R.drawable.bg_chat_image_6
                    8->  R.drawable.bg_chat_image_7
                    9->  R.drawable.bg_chat_image_8
                    else ->  R.drawable.bg_chat_image_11
                }
            )
        } else {
            mBinding .listView.setBackgroundResource(
                when(LoginInfoData.globalChatBackground) {
                    1->R.drawable.bg_chat_pattern
                    2->R.drawable.bg_chat_image
                    3->R.drawable.bg_chat_image_2
                    4-> R.drawable.bg_chat_image_3
                    5->  R.drawable.bg_chat_image_4
                    6->  R.drawable.bg_chat_image_5
                    7->  R.drawable.bg_chat_image_6
                    8->  R.drawable.bg_chat_image_7
                    9-> R.drawable.bg_chat_image_8
                    else ->  R.drawable.bg_chat_image_11
                }
            )
        }
        // Rebinds every row on each resume, after the background has been set.
        mPinMsgRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Image dialog: chat.text is replaced in place, so the listeners below and any other holder of
     * this object see the rewritten URL rather than the stored text.
     */
    override fun onPinAdded(chat: PinHistoryChat) {
        chat.text = ChatUtils.normalizeUrl(app.util5.AppUtils.decrypt(chat.text))


        Log.e("showFunctionDialog",chat.text)

        val builder = AlertDialog.Builder(this@ActivityPinMsg)
        val view = View.inflate(this@ActivityPinMsg, R.layout.image_msg_option_layout, null)

        // Create dialog
        val alertDialog = app.util2.AppUtils.createDialog(builder,view)


        // The rewritten text is parsed as a URI and shown with animations autoplaying, so an
        // animated image moves in the preview.
        view.findViewById<SimpleDraweeView>(R.id.left_image_view).apply {
            controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(chat.text))
                .setAutoPlayAnimations(true)
                .build()
        }


       // Each button gets its own listener instance holding this chat and alertDialog; the
       // constructor is used with both (activity, chat) and (chat, activity) argument orders.
       view.findViewById<TextView>(R.id.save_image_text_view).setOnClickListener(
           PinMsgActionListener(this,chat,alertDialog,5)
       )

        view.findViewById<TextView>(R.id.view_text_view).setOnClickListener(
            PinMsgActionListener(chat,this,alertDialog,6)
        )

        view.findViewById<TextView>(R.id.delete_for_everyone_text_view).setOnClickListener(
            PinMsgActionListener(this,chat,alertDialog,7)
        )

        // Configure dialog background
        alertDialog.window?.decorView?.let {
            app.util2.AppUtils.setBackgroundColor(it, Color.TRANSPARENT)
        }

        // Show dialog
        alertDialog.show()
    }

    /**
     * Text dialog: the text only goes through decrypt, not normalizeUrl, because it is shown as
     * message text in an EmojiTextView.
     */
    override fun onPinRemoved(chat: PinHistoryChat) {
        // Decrypt message
        chat.text = app.util5.AppUtils.decrypt(chat.text)

        // Create alert dialog
        val builder = AlertDialog.Builder(this@ActivityPinMsg)
        val view = View.inflate(this@ActivityPinMsg,R.layout.text_msg_option_layout, null)

        // Create dialog
        val alertDialog = app.util2.AppUtils.createDialog(builder,view)

        view.findViewById<EmojiTextView>(R.id.origin_text_bubble_text_view).text = chat.text
        view.findViewById<TextView>(R.id.delete_text_view).setOnClickListener(
           PinMsgActionListener(chat,this,alertDialog,4)
        )
        view.findViewById<TextView>(R.id.copy_text_view).setOnClickListener(
            PinMsgActionListener(this,chat,alertDialog,3)
        )


        // Configure dialog background
        alertDialog.window?.decorView?.let {
            app.util2.AppUtils.setBackgroundColor(it, Color.TRANSPARENT)
        }

        // Show dialog
        alertDialog.show()
    }


    /**
     * Media dialog: the preview comes from chat.firstScreen rather than from the URL in chat.text.
     */
    override fun onPinUpdated(chat: PinHistoryChat) {
        chat.text = ChatUtils.normalizeUrl(app.util5.AppUtils.decrypt(chat.text))


        Log.e("showFunctionDialog",chat.text)

        val builder = AlertDialog.Builder(this@ActivityPinMsg)
        val view = View.inflate(this@ActivityPinMsg, R.layout.image_msg_option_layout, null)

        // Create dialog
        val alertDialog = app.util2.AppUtils.createDialog(builder,view)


        view.findViewById<SimpleDraweeView>(R.id.left_image_view).apply {
            AppUtils.loadImage(this,chat.firstScreen)
        }


        val uri = Uri.parse(chat.text)
        // The file name is the URL's last path segment; for a path /files/clip.mp4 it is clip.mp4,
        // and it is null when the path has no segments.
        val name = uri.lastPathSegment
        view.findViewById<TextView>(R.id.save_image_text_view).setOnClickListener(
 DownloadClickListener(this,name,uri,alertDialog,1)
        )

        view.findViewById<TextView>(R.id.view_text_view).setOnClickListener(
            MediaDialogClickListener(chat,name,alertDialog,this,4)
        )


        view.findViewById<TextView>(R.id.delete_for_everyone_text_view).setOnClickListener(
            PinMsgActionListener(this,chat,alertDialog,0)
        )

        // Configure dialog background
        alertDialog.window?.decorView?.let {
            app.util2.AppUtils.setBackgroundColor(it, Color.TRANSPARENT)
        }

        // Show dialog
        alertDialog.show()
    }





    /**
     * Audio dialog: the rewritten text is only logged here, and the dialog offers a single delete
     * button.
     */
    override fun onPinReordered(chat: PinHistoryChat) {
        chat.text = ChatUtils.normalizeUrl(app.util5.AppUtils.decrypt(chat.text))


        Log.e("showAudioFunctionDialog",chat.text)

        val builder = AlertDialog.Builder(this@ActivityPinMsg)
        val view = View.inflate(this@ActivityPinMsg, R.layout.audio_msg_option_layout, null)

        // Create dialog
        val alertDialog = app.util2.AppUtils.createDialog(builder,view)


        view.findViewById<TextView>(R.id.audio_delete_text_view).setOnClickListener(
           PinMsgActionListener(this,chat,alertDialog,8)
        )


        // Configure dialog background
        alertDialog.window?.decorView?.let {
            app.util2.AppUtils.setBackgroundColor(it, Color.TRANSPARENT)
        }

        // Show dialog
        alertDialog.show()
    }



    /**
     * File dialog: the label combines the URL's last path segment with chat.fileSize through the
     * format_file_size string.
     */
    override fun onPinClicked(chat: PinHistoryChat) {
        // Decrypt and normalize URL
        chat.text = ChatUtils.normalizeUrl(app.util5.AppUtils.decrypt(chat.text))


        Log.e("showFunctionDialog",chat.text)

        val builder = AlertDialog.Builder(this@ActivityPinMsg)
        val view = View.inflate(this@ActivityPinMsg, R.layout.other_custom_input_msg_option_layout, null)

        // Create dialog
        val alertDialog = app.util2.AppUtils.createDialog(builder,view)

        val uri = Uri.parse(chat.text)
        val name = uri.lastPathSegment
        view.findViewById<TextView>(R.id.save_file_text_view).apply {
            text = String.format(getString(R.string.format_file_size), name, chat.fileSize)
        }
        view.findViewById<TextView>(R.id.save_image_text_view).setOnClickListener(
            DownloadClickListener(this, name, uri, alertDialog, 0)
        )

        view.findViewById<TextView>(R.id.view_text_view).setOnClickListener(
           PinMsgActionListener(this,chat,alertDialog,1)
        )

        view.findViewById<TextView>(R.id.delete_for_everyone_text_view).setOnClickListener(
            PinMsgActionListener(this,chat,alertDialog,2)
        )

        // Configure dialog background
        alertDialog.window?.decorView?.let {
            app.util2.AppUtils.setBackgroundColor(it, Color.TRANSPARENT)
        }

        // Show dialog
        alertDialog.show()
    }

    /**
     * A no-op without a chat id. The removal runs in a fresh Main-thread scope, not pinScope, so
     * cancelling pinScope in onDestroy does not stop it.
     */
    fun removePinFromTop(historyId:String){
        if (chatId.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
              removePinMsg(historyId)
            }
        }
    }

    /**
     * Hands the cleared history id back to the caller under KEY_HISTORY_ID with RESULT_OK before
     * closing.
     */
    override fun onPinHistoryCleared(historyId: String) {

        val intent = Intent().apply {
            putExtra("KEY_HISTORY_ID", historyId)

        }
        setResult(RESULT_OK, intent)
        // Bypasses this class's finish(); the observer is removed in onDestroy
        super.finish()

    }

    /**
     * Initialised when the object is built, before onCreate, so loadPinHistory can use it even
     * though it is declared below; MainScope uses a SupervisorJob, so one failed launch does not
     * cancel the others.
     */
    private val pinScope = MainScope()

    /**
     * onCreate passes the chat id as afterId.
     */
    fun loadPinHistory(afterId: String) {
        // pinScope is cancelled in onDestroy, so the load does not outlive the activity.
        pinScope.launch {
            PinHistoryLoader(this@ActivityPinMsg,afterId).load()
        }
    }

    companion object {
        /** The tab the pinned list opens on; GroupPageClickListener action 2 reads it. */
        const val initialTab = 0
    }


    /**
     * Shares a pinned message's text (the link of a pinned file) through the system's share sheet.
     */
    fun shareText(text: String) {
        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app each
        // time.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.Choose)))
    }

    /** The dates already seen while PinHistoryLoader marks the first pinned message of each date. */
    val dateHeaders = ArrayList<String>()
}

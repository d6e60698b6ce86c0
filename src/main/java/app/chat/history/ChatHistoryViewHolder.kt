/*
 * Binds one received chat message to a shared row layout, for either the assistant history list or
 * the one-to-one chat list, chosen by the runtime type of host. bind first cancels any audio
 * coroutine left from the row's previous item. It then works out the effective chat type, which
 * for forwarded messages is the inner chat's type, shows the blocks for that type and hides the
 * rest, because a recycled row keeps whatever visibility an earlier item set. After the content it
 * fills the reply preview, the time, the date header and the select check box. Taps go to
 * listeners built for the host: assistant rows get listeners that take adapter, one-to-one rows
 * get listeners that take the ChatHistoryAdapter, and toggleSelection reads from the latter.
 */
package app.chat.history

import android.graphics.Color
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.audio.ChatHelper
import app.util5.ChatUtils
import app.util5.AppUtils
import android.net.Uri
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.Chronometer
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.ChatActionClickListener
import app.chat.tasks.ClickDispatcher
import com.py.hichat.models.ModeMultiDelList
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView
import java.util.ArrayList
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

/**
 * A received row. host is HistoryAdapter (the assistant chat's history) or ChatHistoryAdapter (the
 * one-to-one chat), and the row's taps go to that adapter's listeners.
 */
class ChatHistoryViewHolder(val host: RecyclerView.Adapter<*>, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Casts host on every read, so it is read only where host is not a ChatHistoryAdapter: in init
     * after the HistoryAdapter check, and in the else arms of bind's host tests.
     */
    val adapter: HistoryAdapter get() = host as HistoryAdapter
    // play audio
    val playAudioLayout = itemView.findViewById<LinearLayout>(R.id.llPlayAudio)
    val fileIcon = itemView.findViewById<ImageView>(R.id.imgFileIcon)
    val fileInfoLayout = itemView.findViewById<LinearLayout>(R.id.llFileInfo)
    val fileName = itemView.findViewById<TextView>(R.id.tvFileName)
    val fileSize = itemView.findViewById<TextView>(R.id.tvSize)
    val msgContent = itemView.findViewById<EmojiTextView>(R.id.tvMsgContent)
    val playAudioIcon = itemView.findViewById<ImageView>(R.id.imgPlayAudio)
    /**
     * Shows the audio length: bind sets its base so that its elapsed time equals the message's
     * audioDuration.
     */
    val audioTimer = itemView.findViewById<Chronometer>(R.id.meterTime)
    val transformationLayout = itemView.findViewById<TransformationLayout>(R.id.transformationLayout)
    val picture = itemView.findViewById<SimpleDraweeView>(R.id.sdvPic)
    val msgTime = itemView.findViewById<TextView>(R.id.tvMsgTime)
    val dateLayout = itemView.findViewById<RelativeLayout>(R.id.rlDate)
    val msgDate = itemView.findViewById<TextView>(R.id.tvMsgDate)
    /**
     * Centred notice line used by the pin and anti-scam branches; each of those branches sets its
     * own background, because the same view is reused across items.
     */
    val msgJoin = itemView.findViewById<TextView>(R.id.tvMsgJoin)
    val msgBlock = itemView.findViewById<LinearLayout>(R.id.llMsgBlock)
    /**
     * Visible only for one-to-one chat rows in select mode; bind copies chat.isSelected into it on
     * every binding.
     */
    val selectCheckBox = itemView.findViewById<SmoothCheckBoxWithBg>(R.id.cbIsSelected)
    val replyBlock = itemView.findViewById<LinearLayout>(R.id.llReplyBlock)
    val replyContactPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvReplyContactPic)
    val replyChatName = itemView.findViewById<TextView>(R.id.tvReplyChatName)
    val replyMsg = itemView.findViewById<TextView>(R.id.tvReplyMsg)
    val replyPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvReplyPic)
    val line = itemView.findViewById<View>(R.id.vLine)
    val callBlock = itemView.findViewById<LinearLayout>(R.id.llCallBlock)
    val callTypeTitle = itemView.findViewById<TextView>(R.id.tvCallTypeTitle)
    val callTypeText = itemView.findViewById<TextView>(R.id.tvCallTypeText)
    val callTypeIcon = itemView.findViewById<ImageView>(R.id.imgCallType)
    val nameCardBlock = itemView.findViewById<LinearLayout>(R.id.llNameCard)
    val nameCardPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvNameCardPic)
    val nameCardName = itemView.findViewById<TextView>(R.id.tvNameCardName)
    val nameCardCheck = itemView.findViewById<TextView>(R.id.tvNameCardCheck)
    val nameCardServiceIcon = itemView.findViewById<ImageView>(R.id.imgNameCardService)
    val nameCardView = itemView.findViewById<CardView>(R.id.cardViewNameCard)
    val nameCardFirstName = itemView.findViewById<TextView>(R.id.tvNameFirstNameCard)
    val videoMsgLayout = itemView.findViewById<RelativeLayout>(R.id.rlVideoMsg)
    val videoLinkPic = itemView.findViewById<SimpleDraweeView>(R.id.sdvVideoLink)
    val videoTime = itemView.findViewById<TextView>(R.id.tvVideoTime)
    val previewFailText = itemView.findViewById<TextView>(R.id.tvPreviewFail)
    /**
     * Holds one inflated link_item_row per group invitation entry; bind empties it before
     * refilling it.
     */
    val gridLayout = itemView.findViewById<GridLayout>(R.id.gridLayout)
    /**
     * Shown only when the bound message is one of the three forward types.
     */
    val forwardIcon = itemView.findViewById<LinearLayout>(R.id.imgForward)
    /**
     * Official post card: hidden at the start of every bind and passed the message text only by
     * the official post branch.
     */
    val obdeLorCard = itemView.findViewById<CardView>(R.id.cardObdeLorBlock)
    /**
     * Scope of the audio task started by the current binding; bind cancels and clears it before
     * doing anything else.
     */
    private var audioScope: CoroutineScope? = null


    /**
     * Listeners set here are attached once per holder, not once per bind, and they receive the
     * holder rather than an item. A HistoryAdapter host gets a single click listener on the
     * content; any other host is cast to ChatHistoryAdapter and wired by setChatListeners.
     */
    init {

        // click event for each item
        if (host is HistoryAdapter) itemView.findViewById<LinearLayout>(R.id.rlContent).setOnClickListener(AssistantReceivedClickListener(this, adapter, 0)) else setChatListeners(host as ChatHistoryAdapter)
    }

    /**
     * One-to-one chat rows: taps select in select mode, toggle audio and open call rows; a long
     * press opens the message menu. The check box takes no taps of its own.
     */
    private fun setChatListeners(chatAdapter: ChatHistoryAdapter) {
        val content = itemView.findViewById<LinearLayout>(R.id.rlContent)
        content.setOnClickListener(PrivateReceivedClickListener(this, chatAdapter))
        // The long press on the content opens the message menu for one-to-one rows only; assistant
        // rows get no long-press listener.
        content.setOnLongClickListener(HistoryLongClickListener(chatAdapter, this, 0))
        nameCardBlock.setOnClickListener(PrivateReceivedClickListener(chatAdapter, this, 1))
        // Turned off so that a tap on the box itself does not act apart from the row's listeners.
        selectCheckBox.isClickable = false
    }

    /**
     * Flips selection of the bound item of a one-to-one chat row as HistoryItemViewHolder does for
     * sent rows: the activity is told first, then chat.isSelected flips and the row rebinds.
     */
    fun toggleSelection() {
        // NO_POSITION means the row is not currently bound to an adapter position, so indexing
        // items with it would be out of range.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val chatAdapter = host as ChatHistoryAdapter
        val chat = chatAdapter.items[bindingAdapterPosition].chat
        val activity = chatAdapter.activity
        // Forward mode takes at most 10 messages; a selected row can always be cleared.
        if (activity.isForwardMode && activity.forwardSelections.size >= 10 && !chat.isSelected) return
        // Example: with 10 forward selections, a tap on an unselected row returns above, while a
        // tap on a selected row passes and clears it. The activity gets the new state
        // (!chat.isSelected) keyed by historyId before the flag itself flips.
        activity.toggleMultiSelect(ModeMultiDelList(false, chat.historyId), !chat.isSelected)
        chat.isSelected = !chat.isSelected
        // Rebinding runs bind again, which copies the flipped chat.isSelected into the check box.
        chatAdapter.notifyItemChanged(bindingAdapterPosition)
    }



    /**
     * Runs on every (re)binding of the holder. Click listeners that capture data are rebuilt here
     * for the same reason, so a recycled row never acts on an earlier item.
     */
    fun bind(data: HistoryItem) {
        // Cancelling first stops the previous item's audio task from touching views that now show
        // another message.
        audioScope?.cancel()
        audioScope = null
        // Exactly these three server forward types count as forwards; the flag drives both
        // chat.isForwardMsg and the forward icon.
        val isForwardMessage = data.chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || data.chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || data.chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type

        // forwarded messages use the type of the inner chat
        val chatType = if (isForwardMessage) {
            data.chat.chatType
        } else {
            data.chatType
        }

        // only forwardMsg isForwardMsg = true
        data.chat.isForwardMsg = isForwardMessage
        // isForwardMsg above is written on every bind, so a non-forward item sets it back to
        // false.
        forwardIcon.visibility = if (isForwardMessage) View.VISIBLE else View.GONE

        // reset the official post card
        obdeLorCard.visibility = View.GONE

        // Audio branch: the chronometer shows the stored length, and playback runs in a fresh
        // scope owned by this binding.
        if(chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type){
            // audio message
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.VISIBLE
            msgContent.visibility = View.GONE
            picture.visibility = View.GONE
            callBlock.visibility = View.GONE
            nameCardBlock.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            gridLayout.visibility = View.GONE

            // elapsedRealtime is in milliseconds, so audioDuration is read as milliseconds: a
            // value of 5000 makes the chronometer read 00:05.
            audioTimer.base =
                    SystemClock.elapsedRealtime() - data.chat.audioDuration

            // MainScope dispatches on the main thread, so the launched task may touch views;
            // keeping it in audioScope lets the next bind cancel it.
            val job = MainScope()
            audioScope = job
            // Mutable long shared by reference with the task launched below; bind itself never
            // reads it.
            val duration = Ref.LongRef()

            // One-to-one rows run PrivateReceivedAudioPlayback.play with the chat adapter;
            // assistant rows invoke PlayAudioTask as a function with adapter.
            job.launch { if (host is ChatHistoryAdapter) PrivateReceivedAudioPlayback(data, duration, this@ChatHistoryViewHolder, host).play() else PlayAudioTask(data, duration, this@ChatHistoryViewHolder, adapter)() }
        }else if(chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type){
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            callBlock.visibility = View.GONE
            picture.visibility = View.GONE
            nameCardBlock.visibility = View.GONE
            msgContent.visibility = View.GONE
            videoMsgLayout.visibility = View.VISIBLE
            // Hidden on each video bind, and nothing in this method shows it again.
            previewFailText.visibility = View.GONE
            gridLayout.visibility = View.GONE

            // show picture in videoLinkPic
            val uri = AppUtils.decrypt(data.chat.firstScreen)
            // AdapterRefreshAction gets the host and a code: 1 for video frames, 2 for images and
            // 0 for reply pictures.
            val listener = AdapterRefreshAction(host, 1)
            AppUtils.loadImageWithCallback(videoLinkPic, uri, listener)
            // formatElapsedTime takes seconds: 75 gives "01:15" and 3725 gives "1:02:05".
            val time = DateUtils.formatElapsedTime(data.chat.videoSeconds)
            videoTime.text = time
        }else if(chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type){
            // show image for all images
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            callBlock.visibility = View.GONE
            msgContent.visibility = View.GONE
            nameCardBlock.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            gridLayout.visibility = View.GONE

            // show sent image
            msgContent.text = ChatUtils.normalizeUrl(AppUtils.decrypt(data.chat.text))

            // Only the picture is visible in this branch; the URL text written to msgContent above
            // stays hidden.
            picture.visibility = View.VISIBLE

            // The ratio is width over height from the data, so 800 by 600 gives 1.333. Without
            // both sizes, the 1.33 default keeps a similar landscape box until the image loads.
            if(data.width != null && data.height != null){
                picture.aspectRatio = data.width!!.toFloat() / data.height!!.toFloat()
            }else{
                picture.aspectRatio = 1.33f
            }
            val imageCallback = AdapterRefreshAction(host, 2)
            // The image source comes from ChatHelper.getMessageText, not from the decrypted text
            // written to msgContent.
            AppUtils.loadImageWithCallback(picture, ChatHelper.getMessageText(data), imageCallback)

            // Replaced on each bind because the listener captures this item's data.
            picture.setOnClickListener(if (host is ChatHistoryAdapter) HistoryClickListener(host, data, this, 0) else ChatActionClickListener(adapter, data, this, 9))
        }else if(chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type){
            // file link
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.VISIBLE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            callBlock.visibility = View.GONE
            picture.visibility = View.GONE
            msgContent.visibility = View.GONE
            nameCardBlock.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            gridLayout.visibility = View.GONE

            fileInfoLayout.visibility = View.VISIBLE
            val link = AppUtils.decrypt(data.chat.text)
            val decLink = ChatUtils.normalizeUrl(link)
            // Only the last path segment is shown: a link ending in /files/report.pdf shows
            // report.pdf, and a link with no path gives null, which the TextView shows as empty.
            val file = Uri.parse(decLink).lastPathSegment
            fileName.text = file

            val getFileSize = itemView.context.getString(R.string.format_file_size_msg)
            // The string resource supplies the format pattern and fileSize is formatted into it as
            // stored.
            val length = String.format(getFileSize, data.chat.fileSize)
            fileSize.text = length

            // The name and the icon each get their own listener, with a distinct code for each
            // host.
            fileName.setOnClickListener(if (host is ChatHistoryAdapter) HistoryClickListener(host, data, this, 1) else AssistantItemClickListener(adapter, data, 0))
            fileIcon.setOnClickListener(if (host is ChatHistoryAdapter) HistoryClickListener(host, data, this, 2) else AssistantItemClickListener(adapter, data, 1))
        }
        else{
            // Notice rows hide msgBlock as a whole and show only msgJoin.
            if(chatType == EnumChatType.SRV_CHAT_PIN.type){
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                msgBlock.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                gridLayout.visibility = View.GONE
                // Pin rows set this background, and anti-scam rows clear it with 0, since msgJoin
                // is reused across items.
                msgJoin.setBackgroundResource(R.drawable.custom_record_audio_file_name)
                msgJoin.visibility = View.VISIBLE
                val getPinMessage = itemView.context.getString(R.string.pin_msg_format)
                // The pin text names the contact for one-to-one rows and adapter.owner for
                // assistant rows.
                val text = String.format(getPinMessage, if (host is ChatHistoryAdapter) host.contactName else adapter.owner as String?)
                msgJoin.text = text
            }else if(chatType == EnumChatType.SRV_USER_ANTI_SCAM.type){
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                msgBlock.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                gridLayout.visibility = View.GONE
                msgJoin.setBackgroundResource(0)
                msgJoin.visibility = View.VISIBLE
                msgJoin.setText(R.string.baseAntiScam)
            }else if(chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type || chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type || chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type){
                msgBlock.visibility = View.VISIBLE
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                msgJoin.visibility = View.GONE
                playAudioLayout.visibility = View.GONE
                msgContent.visibility = View.GONE
                picture.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                gridLayout.visibility = View.GONE

                callBlock.visibility = View.VISIBLE
                callTypeTitle.setText(R.string.counterpartNoResponse)
                callTypeText.setText(R.string.callNoResponse)
                callTypeIcon.setImageResource(R.drawable.no_response_call)
            }else if(chatType == EnumChatType.SRV_CALL_HISTORY.type){
                msgBlock.visibility = View.VISIBLE
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                msgJoin.visibility = View.GONE
                playAudioLayout.visibility = View.GONE
                msgContent.visibility = View.GONE
                picture.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                gridLayout.visibility = View.GONE

                callBlock.visibility = View.VISIBLE
                callTypeTitle.setText(R.string.canceledCall)
                // Unlike the no-response case, the detail text comes from the decrypted message.
                callTypeText.text = AppUtils.decrypt(data.chat.text)
                callTypeIcon.setImageResource(R.drawable.error_call_history)
            }else if(chatType == EnumChatType.SRV_VIDEO_HISTORY.type){
                msgBlock.visibility = View.VISIBLE
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                msgJoin.visibility = View.GONE
                playAudioLayout.visibility = View.GONE
                msgContent.visibility = View.GONE
                picture.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                gridLayout.visibility = View.GONE

                callBlock.visibility = View.VISIBLE
                callTypeTitle.setText(R.string.canceledVideoCall)
                callTypeText.text = AppUtils.decrypt(data.chat.text)
                callTypeIcon.setImageResource(R.drawable.error_video_call_history)
            }else if(chatType == EnumChatType.SRV_CONTACT_CARD.type){
                msgBlock.visibility = View.VISIBLE
                msgJoin.visibility = View.GONE
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                playAudioLayout.visibility = View.GONE
                msgContent.visibility = View.GONE
                picture.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                callBlock.visibility = View.GONE
                gridLayout.visibility = View.GONE

                nameCardBlock.visibility = View.VISIBLE
                // This branch reads the contact card from the bound data.
                if(data.chat.contactCard.icon.isNullOrBlank()){
                    nameCardView.visibility = View.VISIBLE
                    nameCardPic.visibility = View.GONE
                    // An empty nickname leaves the initial blank, since codePointAt(0) would throw
                    // on it. Otherwise codePointAt with toChars keeps a supplementary character
                    // whole, so a nickname that starts with an emoji shows the whole emoji, not
                    // half a surrogate pair.
                    if (data.chat.contactCard.nickname.isEmpty()) nameCardFirstName.text = "" else
                    nameCardFirstName.text = String(Character.toChars(data.chat.contactCard.nickname.codePointAt(0)))
                    val color = ChatUtils.stringToColor(data.chat.contactCard.nickname)
                    nameCardFirstName.setBackgroundColor(Color.parseColor(color))
                }else{
                    nameCardView.visibility = View.GONE
                    nameCardPic.visibility = View.VISIBLE
                    val link = ChatUtils.normalizeUrl(data.chat.contactCard.icon)
                    nameCardPic.setImageURI(link)
                }
                nameCardName.text = data.chat.contactCard.nickname
                if(data.chat.contactCard.isCustomerService){
                    // Badge shown only for contact cards flagged isCustomerService; it is cleared
                    // otherwise so a recycled row does not keep it.
                    nameCardServiceIcon.visibility = View.VISIBLE
                }else{
                    nameCardServiceIcon.visibility = View.GONE
                }
            }else if(chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type){
                msgBlock.visibility = View.VISIBLE
                msgJoin.visibility = View.GONE
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                playAudioLayout.visibility = View.GONE
                msgContent.visibility = View.GONE
                picture.visibility = View.GONE
                callBlock.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                gridLayout.visibility = View.VISIBLE
                // Removes rows inflated for a previous item before this item's links are added.
                gridLayout.removeAllViews()

                // The type token keeps the full generic type ArrayList<ModelLinkMsgItem> at
                // runtime, which a plain class literal would lose to erasure.
                val token = LinkMsgListTypeTokenBis().type
                // The message text is parsed as a JSON array of link items; each entry becomes one
                // row in the grid, in array order.
                val result: ArrayList<ModelLinkMsgItem> = Gson().fromJson(ChatHelper.getMessageText(data), token)

                for(i in result.indices){
                    val view = View.inflate(itemView.context, R.layout.link_item_row, null)
                    val linkPicture = view.findViewById<SimpleDraweeView>(R.id.sdvPic)
                    val cardView = view.findViewById<CardView>(R.id.cardViewLink)
                    val firstNameNickName = view.findViewById<TextView>(R.id.tvFirstNameNickName)
                    if(result[i].groupIcon.isNullOrBlank()){
                        cardView.visibility = View.VISIBLE
                        linkPicture.visibility = View.GONE
                        // Same initial scheme as contact cards: the first code point of groupName,
                        // coloured from the whole name.
                        firstNameNickName.text = String(Character.toChars(result[i].groupName.codePointAt(0)))
                        val color = ChatUtils.stringToColor(result[i].groupName)
                        firstNameNickName.setBackgroundColor(Color.parseColor(color))

                    }else{
                        cardView.visibility = View.GONE
                        linkPicture.visibility = View.VISIBLE
                        val link = ChatUtils.normalizeUrl(result[i].groupIcon)
                        linkPicture.setImageURI(link)
                    }
                    val nameTextView = view.findViewById<TextView>(R.id.tvTitleName)
                    nameTextView.text = result[i].groupName
                    val text = view.findViewById<LinearLayout>(R.id.rlLinkItem)
                    // One-to-one rows dispatch through ClickDispatcher with the index, a code, the
                    // host, the holder and the parsed list; assistant rows use
                    // LinkItemClickListener with the list and the index.
                    text.setOnClickListener(if (host is ChatHistoryAdapter) ClickDispatcher(i, 3, host, this, result) else LinkItemClickListener(adapter, result, i, 0))
                    gridLayout.addView(view)
                }
            } else if(chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type || chatType == EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type){
                // Official posts, sent or forwarded, hide every other block and hand the raw
                // chat.text to obdeLorCard.
                msgBlock.visibility = View.VISIBLE
                msgJoin.visibility = View.GONE
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                playAudioLayout.visibility = View.GONE
                msgContent.visibility = View.GONE
                picture.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                callBlock.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                gridLayout.visibility = View.GONE

                obdeLorCard.bind(data.chat.text)
            }
            else{
                // Fallback for all other types, plain text included: the decrypted text is shown
                // as is, apart from three removed characters.
                msgBlock.visibility = View.VISIBLE
                fileIcon.visibility = View.GONE
                fileInfoLayout.visibility = View.GONE
                msgJoin.visibility = View.GONE
                playAudioLayout.visibility = View.GONE
                callBlock.visibility = View.GONE
                picture.visibility = View.GONE
                nameCardBlock.visibility = View.GONE
                videoMsgLayout.visibility = View.GONE
                gridLayout.visibility = View.GONE

                msgContent.visibility = View.VISIBLE
                // remove some characters from text
                var text = AppUtils.decrypt(data.chat.text)
                // U+202C, U+202D and U+202E are the Unicode pop-directional-formatting,
                // left-to-right-override and right-to-left-override controls; removing them keeps
                // a message from reordering how its characters are displayed.
                text = text.replace("\u202C", "")
                text = text.replace("\u202D", "")
                text = text.replace("\u202E", "")
                msgContent.text = text
            }
        }
        // show reply message
        if(data.replyChat == null){
            // Without a reply, the separator line is hidden as well.
            replyBlock.visibility = View.GONE
            line.visibility = View.GONE
        }else{
            replyBlock.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            // The reply avatar is hidden for every kind of reply.
            replyContactPic.visibility = View.GONE
            replyBlock.setOnClickListener(if (host is ChatHistoryAdapter) HistoryClickListener(host, data, this, 3) else AssistantItemClickListener(adapter, data, 2))
            // Both ids are normalised before comparing: fromChatId "u123" becomes "123" and
            // memberId "123.0" becomes "123", so a reply to one's own message shows
            // ProfileMyData.nickname.
            val fromReplyId = data.replyChat.fromChatId.replace("u", "")
            if(fromReplyId == LoginInfoData.memberId.replace(".0", "")){
                replyChatName.text = ProfileMyData.nickname
            }else{
                // Any other sender is named as the contact for one-to-one rows, or as
                // adapter.owner for assistant rows.
                replyChatName.text = if (host is ChatHistoryAdapter) host.contactName else adapter.owner as String?
            }

            // The preview depends on the quoted message's type. Images and videos show a picture,
            // audio and contact cards show fixed labels, files show the last path segment, and
            // anything else shows the decrypted text.
            if(data.replyChat!!.chatType == EnumChatType.SRV_USER_IMAGE.type || data.replyChat!!.chatType == EnumChatType.SRV_GROUP_IMAGE.type){
                replyPic.visibility = View.VISIBLE
                // Only the image preview loads with an AdapterRefreshAction; the video frame below
                // loads without a callback.
                AppUtils.loadImageWithCallback(replyPic, AppUtils.decrypt(data.replyChat!!.text), AdapterRefreshAction(host, 0))

                replyMsg.visibility = View.GONE
            } else if (data.replyChat!!.chatType == EnumChatType.SRV_USER_AUDIO.type || data.replyChat!!.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                replyPic.visibility = View.GONE
                replyMsg.visibility = View.VISIBLE
                replyMsg.setText(R.string.baseAudio)
            } else if (data.replyChat!!.chatType == EnumChatType.SRV_USER_VIDEO.type || data.replyChat!!.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                replyPic.visibility = View.VISIBLE
                AppUtils.loadImage(replyPic, AppUtils.decrypt(data.replyChat!!.firstScreen))
                replyMsg.visibility = View.GONE
            } else if (data.replyChat!!.chatType == EnumChatType.SRV_USER_FILE.type || data.replyChat!!.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                replyPic.visibility = View.GONE
                replyMsg.visibility = View.VISIBLE
                replyMsg.text = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(data.replyChat!!.text))).lastPathSegment
            } else if (data.replyChat!!.chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                replyPic.visibility = View.GONE
                replyMsg.visibility = View.VISIBLE
                replyMsg.setText(R.string.baseContact)
            } else {
                replyPic.visibility = View.GONE
                replyMsg.visibility = View.VISIBLE
                replyMsg.text = AppUtils.decrypt(data.replyChat!!.text)
            }

        }

        // set time of each message
        if (data.sendTime.isBlank().not()){
            // runCatching covers a non-numeric sendTime, where toLong throws, and any failure
            // inside formatTime; in either case the time is left blank.
            runCatching {
                val timeLong = data.sendTime.toLong()
                val time = ChatUtils.formatTime(timeLong)
                msgTime.text = time
            }.onFailure {
                msgTime.text=""
            }
        } else {
            // Cleared explicitly so that a recycled row does not keep an earlier item's time.
            msgTime.text = ""
        }

        // set date of each message
        if (data.isDateFirstItem && data.sendTime.toLongOrNull() != null) {
            // Only a numeric sendTime is parsed; a first-of-date item without one shows no date.
            val date = ChatUtils.formatShortDate(data.sendTime.toLong())
            msgDate.text = date
            dateLayout.visibility = View.VISIBLE
        } else {
            // Hidden in every other case so that a recycled row does not keep an earlier item's
            // date.
            dateLayout.visibility = View.GONE
        }

        // The check box shows only in the one-to-one chat's select mode.
        selectCheckBox.visibility = if (host is ChatHistoryAdapter && host.selectMode) View.VISIBLE else View.GONE
        // Assistant rows leave the hidden box's checked state as it was.
        if (host is ChatHistoryAdapter) selectCheckBox.setChecked(data.chat.isSelected)

    }
}

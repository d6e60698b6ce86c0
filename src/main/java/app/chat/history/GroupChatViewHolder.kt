/*
 * Binds one group chat history entry to a recycled row view. The holder looks up its child views
 * once and attaches fixed click listeners. Each call to bind then works in four steps: it picks
 * the content layout from the chat type, fills or hides the reply preview, fills in the sender's
 * name, badges and avatar, and shows or hides the date header. Member lookups, permission checks
 * and the playing flag all come from the adapter and its activity. bind also writes the sender's
 * name, icon and role flags back onto the HistoryItem it is given.
 */
package app.chat.history

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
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
import app.audio.ChatHelper
import app.chat.tasks.ChatActionClickListener
import app.chat.tasks.GroupPageClickListener
import app.util5.AppUtils
import app.util5.ChatUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.R
import com.py.hichat.custom_view.SmoothCheckBoxWithBg
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ReplyChat
import com.skydoves.transformationlayout.TransformationLayout
import com.vanniktech.emoji.EmojiTextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupChatViewHolder(
    private val adapter: GroupChatAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every view reference is resolved once per holder and reused for each item bound to it. A
     * recycled row keeps whatever visibility, text and image its previous item left behind, so
     * each bind path has to set the state of every view it depends on.
     */
    val playAudioLayout: LinearLayout = itemView.findViewById(R.id.llPlayAudio)
    val msgContent: EmojiTextView = itemView.findViewById(R.id.tvMsgContent)
    val fileIcon: ImageView = itemView.findViewById(R.id.imgFileIcon)
    val fileInfoLayout: LinearLayout = itemView.findViewById(R.id.llFileInfo)
    val fileName: TextView = itemView.findViewById(R.id.tvFileName)
    val fileSize: TextView = itemView.findViewById(R.id.tvSize)
    val playAudioIcon: ImageView = itemView.findViewById(R.id.imgPlayAudio)
    val meterTime: Chronometer = itemView.findViewById(R.id.meterTime)
    val transformationLayout: TransformationLayout = itemView.findViewById(R.id.transformationLayout)
    val picView: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
    val msgTime: TextView = itemView.findViewById(R.id.tvMsgTime)
    val dateLayout: RelativeLayout = itemView.findViewById(R.id.rlDate)
    val msgDate: TextView = itemView.findViewById(R.id.tvMsgDate)
    val msgJoin: TextView = itemView.findViewById(R.id.tvMsgJoin)
    val contactName: TextView = itemView.findViewById(R.id.tvContactName)
    val characterIcon: ImageView = itemView.findViewById(R.id.imgCharacter)
    val contactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvContactPic)
    val msgBlock: LinearLayout = itemView.findViewById(R.id.llMsgBlock)
    val replyBlock: LinearLayout = itemView.findViewById(R.id.llReplyBlock)
    val replyContactPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyContactPic)
    val replyServiceIcon: ImageView = itemView.findViewById(R.id.imgReplyService)
    val replyChatName: TextView = itemView.findViewById(R.id.tvReplyChatName)
    val replyMsg: EmojiTextView = itemView.findViewById(R.id.tvReplyMsg)
    val replyPic: SimpleDraweeView = itemView.findViewById(R.id.sdvReplyPic)
    val line: View = itemView.findViewById(R.id.vLine)
    val serviceIcon: ImageView = itemView.findViewById(R.id.imgService)
    val videoMsgLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoMsg)
    val videoLinkPic: SimpleDraweeView = itemView.findViewById(R.id.sdvVideoLink)
    val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
    val previewFail: TextView = itemView.findViewById(R.id.tvPreviewFail)
    val linkGrid: GridLayout = itemView.findViewById(R.id.gridLayout)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val nameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
    val replyCardView: CardView = itemView.findViewById(R.id.cardViewReply)
    val replyNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirstReply)

    /**
     * These listeners are created once per holder, not per bind, so they only know the holder and
     * the adapter, never a specific item. The number passed to each one tells the handler which
     * part was tapped: 1 is the initial-letter avatar card, 2 is the sender photo and 3 is the
     * video block. The content area uses the other constructor, which takes the holder first and
     * no number.
     */
    init {
        val contentLayout: LinearLayout = itemView.findViewById(R.id.rlContent)
        contentLayout.setOnClickListener(MessageClickListener(this, adapter))
        cardView.setOnClickListener(MessageClickListener(adapter, this, 1))
        contactPic.setOnClickListener(MessageClickListener(adapter, this, 2))
        // The selection checkbox is made non-clickable, so the view itself does not react to taps
        // as a clickable control.
        val checkBox: SmoothCheckBoxWithBg = itemView.findViewById(R.id.cbIsSelected)
        checkBox.isClickable = false
        videoMsgLayout.setOnClickListener(MessageClickListener(adapter, this, 3))
    }

    /**
     * Fills every view of the row from item. The sections run in a fixed order: content type, then
     * reply preview, then sender info, then date. The sender section assigns item.sendContactName
     * and reads it back in the same call, so it must run before the avatar code that uses that
     * name.
     */
    fun bind(item: HistoryItem) {
        val dateLayout = this.dateLayout
        val contactName = this.contactName

        // --- Content Type Logic ---
        linkGrid.visibility = View.GONE
        // linkGrid is hidden above every branch, and only the invitation link branch turns it back
        // on. That way a recycled row never shows a stale grid. The audio branch hides the text,
        // picture, file and video views and shows only the play control inside the message block.
        val isAudio = item.chatType == EnumChatType.SRV_GROUP_AUDIO.type
        if (isAudio) {
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.VISIBLE
            msgContent.visibility = View.GONE
            picView.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE

            // LongRef is a mutable long box that starts at 0 and is handed to AudioPlayTask by
            // reference, so the task can write to it and read it back. MainScope dispatches on the
            // main thread, which lets the task touch views. A new scope and coroutine are created
            // each time an audio row is bound, and the task is run through its invoke operator.
            val meterTimeLong = Ref.LongRef()
            MainScope().launch {
                AudioPlayTask(item, meterTimeLong, this@GroupChatViewHolder, adapter)()
            }
        } else if ((item.chatType == EnumChatType.SRV_GROUP_VIDEO.type)) {
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            msgContent.visibility = View.GONE
            picView.visibility = View.GONE
            videoMsgLayout.visibility = View.VISIBLE
            // The failure label is reset here because the listener below can only turn it on.
            // Without this reset, a row recycled from a failed preview would keep showing the
            // failure text over a later video that loads fine.
            previewFail.visibility = View.GONE

            // The preview frame comes from the message's firstScreen address after
            // ChatUtils.normalizeUrl. It is loaded through the same AppUtils.buildImageRequest
            // used for image messages.
            val imageRequest = AppUtils.buildImageRequest(itemView.context, ChatUtils.normalizeUrl(item.chat.firstScreen))
            val controller = Fresco.newDraweeControllerBuilder().apply {
                setImageRequest(imageRequest)
                setAutoPlayAnimations(true)
                setControllerListener(object : ControllerListener<ImageInfo> {
                    override fun onSubmit(id: String?, callerContext: Any?) {}
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {}
                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}
                    // onFailure is the only callback here that does anything. It fires when Fresco
                    // cannot load the final preview image, and then shows the failure label over
                    // the video block.
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        previewFail.visibility = View.VISIBLE
                    }
                    override fun onRelease(id: String?) {}
                })
            }.build()
            videoLinkPic.controller = controller
            // formatElapsedTime turns whole seconds into a clock string. For example, 75 seconds
            // becomes "01:15" and 3725 seconds becomes "1:02:05", since an hour field is added
            // only when it is needed.
            val playTime = DateUtils.formatElapsedTime(item.chat.videoSeconds.toLong())
            videoTime.text = playTime

        } else if (item.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE

            // For image messages, chat.text holds an encrypted address. It is decrypted and then
            // normalized into the image URL. msgContent gets the same URL as text but stays
            // hidden, and the picture view shows the loaded image.
            msgContent.visibility = View.GONE
            msgContent.text = ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
            picView.visibility = View.VISIBLE
            val controller = Fresco.newDraweeControllerBuilder().apply {
                setImageRequest(AppUtils.buildImageRequest(itemView.context, ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))))
                setAutoPlayAnimations(true)
            }.build()
            picView.controller = controller
            // Unlike the listeners set in init, this one is built on every bind. It captures the
            // current item, so the image tap handler (code 13) acts on the message that is shown
            // now.
            picView.setOnClickListener(ChatActionClickListener(adapter, item, this, 13))
        } else if (item.chatType == EnumChatType.SRV_GROUP_JOIN.type) {
            // Notice rows, such as joins, removals, pins, manager changes and call starts, hide
            // the whole message bubble and show only msgJoin with the day-style background. The
            // text is a localized format string filled with adapter.getSenderLabel for the
            // message's sender.
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.msg_group_join_format), adapter.getSenderLabel(item.chat))
        } else if (item.chatType == EnumChatType.SRV_GROUP_DEL.type) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.msg_group_delete_format), adapter.getSenderLabel(item.chat))
        } else if (item.chatType == EnumChatType.SRV_CHAT_PIN.type) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.pin_msg_format), adapter.getSenderLabel(item.chat))
        } else if (item.chatType == EnumChatType.SRV_GROUP_ANTI_SCAM.type) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            // Setting resource 0 clears the background, so the anti-scam alert shows as plain
            // text. Every other notice branch sets item_day_bg again, so a recycled row gets its
            // bubble back.
            msgJoin.setBackgroundResource(0)
            msgJoin.setText(R.string.alert_anti_scam)
        } else if (item.chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.group_manager_add_msg_format), adapter.getSenderLabel(item.chat))
        } else if (item.chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.group_manager_remove_msg_format), adapter.getSenderLabel(item.chat))
        } else if (item.chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.group_admin_change_msg_format), adapter.getSenderLabel(item.chat))
        } else if (item.chatType == EnumChatType.SRV_GROUP_FILE.type) {
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.VISIBLE
            fileInfoLayout.visibility = View.VISIBLE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            picView.visibility = View.GONE
            msgContent.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE

            // The display name is the last path segment of the decrypted, normalized file URL. For
            // example, ".../files/report.pdf" gives "report.pdf". If the URL has no path segments,
            // lastPathSegment is null and the name view is left empty.
            val originalName: String? = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))).lastPathSegment
            fileName.text = originalName
            val sizeFormat: String = adapter.context.getString(R.string.format_file_size_msg)
            // The size format string is filled with item.chat.fileSize exactly as stored. Any unit
            // or rounding comes from the format resource.
            val sizeText: String = String.format(sizeFormat, item.chat.fileSize)
            fileSize.text = sizeText
            // ChatClickListener codes tell the handler which element was tapped: 0 is the file
            // name, 1 is the file icon and 2 is the reply block. These listeners are rebuilt on
            // every bind, so they always hold the current item.
            fileName.setOnClickListener(ChatClickListener(adapter, item, 0))
            fileIcon.setOnClickListener(ChatClickListener(adapter, item, 1))
        } else if ((item.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type)) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.start_group_voice_call_format), adapter.getSenderLabel(item.chat))
        } else if ((item.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type)) {
            msgBlock.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.text = String.format(adapter.context.getString(R.string.start_group_video_call_format), adapter.getSenderLabel(item.chat))
        } else if ((item.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type)) {
            // The call-ended notices use a fixed string with no sender name, unlike the call-start
            // notices above.
            msgBlock.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.setText(R.string.hang_up_voice_call)
        } else if ((item.chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type)) {
            msgBlock.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE
            msgJoin.visibility = View.VISIBLE
            msgJoin.setBackgroundResource(R.drawable.item_day_bg)
            msgJoin.setText(R.string.hang_up_video_call)
        } else if ((item.chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type)) {
            msgBlock.visibility = View.VISIBLE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            msgJoin.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            picView.visibility = View.GONE
            msgContent.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE

            linkGrid.visibility = View.VISIBLE
            // The grid is emptied before it is filled. Link cells are inflated anew on every bind,
            // so without this step a recycled row would add the new links after the old ones.
            linkGrid.removeAllViews()
            val listType = object : TypeToken<ArrayList<ModelLinkMsgItem>>() {}.type
            // The message text is parsed as a JSON array of ModelLinkMsgItem. The anonymous
            // TypeToken subclass keeps the generic element type, which Gson needs to build
            // ModelLinkMsgItem objects rather than plain maps. If the JSON is malformed, Gson
            // throws while the row is being bound.
            val items: ArrayList<ModelLinkMsgItem> = Gson().fromJson<ArrayList<ModelLinkMsgItem>>(ChatHelper.getMessageText(item), listType)
            var i = 0
            val iLen: Int = items.size
            while (i < iLen) {
                // Each link gets its own freshly inflated cell with no parent, and addView below
                // attaches it. The local picView, cardView and nameFirst hide the holder's fields
                // of the same names inside this loop.
                val view: View = View.inflate(adapter.context, R.layout.items_link_grid, null)
                val picView: SimpleDraweeView = view.findViewById(R.id.sdvPic)
                val cardView: CardView = view.findViewById(R.id.cardView)
                val nameFirst: TextView = view.findViewById(R.id.tvNameFirst)

                val groupIcon = items[i].groupIcon
                // A null or blank group icon falls back to an initial card. codePointAt with
                // Character.toChars takes the first whole code point, so a name that starts with
                // an emoji keeps both UTF-16 halves: "Team" gives "T". The card colour comes from
                // ChatUtils.stringToColor applied to the full group name.
                if (groupIcon == null || groupIcon.isBlank()) {
                    cardView.visibility = View.VISIBLE
                    picView.visibility = View.GONE
                    nameFirst.text = String(Character.toChars(items[i].groupName.codePointAt(0)))
                    nameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(items[i].groupName)))
                } else {
                    cardView.visibility = View.GONE
                    picView.visibility = View.VISIBLE
                    picView.setImageURI(ChatUtils.normalizeUrl(items[i].groupIcon))
                }

                val mTxtName: TextView = view.findViewById(R.id.txtName)
                mTxtName.setTextColor(adapter.context.getColor(android.R.color.white))
                mTxtName.text = items[i].groupName

                val mLin: LinearLayout = view.findViewById(R.id.lin)
                // Every link cell gets a GroupPageClickListener built with the same code 12 and no
                // reference to the link item.
                mLin.setOnClickListener(GroupPageClickListener(12))

                linkGrid.addView(view)
                i++
            }
        } else {
            msgBlock.visibility = View.VISIBLE
            msgJoin.visibility = View.GONE
            fileIcon.visibility = View.GONE
            fileInfoLayout.visibility = View.GONE
            playAudioLayout.visibility = View.GONE
            picView.visibility = View.GONE
            videoMsgLayout.visibility = View.GONE

            msgContent.visibility = View.VISIBLE
            // Mention tags are gathered by turning the system line separator into spaces,
            // splitting on single spaces, and keeping each word that starts with "@". For example,
            // "hi @amy and @bob!" gives the tags "@amy" and "@bob!". Punctuation stays attached,
            // and repeated mentions are kept as duplicates.
            val text = SpannableString(ChatHelper.getMessageText(item))
            val message = ChatHelper.getMessageText(item)
            val words: Array<String> = message.replace(System.lineSeparator(), " ").split(" ").toTypedArray()
            val tags = ArrayList<String>()
            val usernames = ArrayList<String>()
            var wordIndex = 0
            while (wordIndex < words.size) {
                val element: String = words[wordIndex]
                if (element.startsWith("@", false)) {
                    tags.add("@" + element.drop(1))
                }
                wordIndex++
            }
            for (tagIndex in 0 until tags.size) {
                // For the member-id lookup, every "@" in the tag is removed, not just the leading
                // one, so "@a@b" is looked up as "ab".
                usernames.add(adapter.activity.getMemberIdByUsername(tags[tagIndex].replace("@", "")))
            }

            // No line in this branch assigns msgContent.text directly. The spannable, the tag list
            // and the view are all handed to ChatUtils.highlightTags.
            ChatUtils.highlightTags(text, tags, msgContent)
        }

        // --- Reply Chat ---
        val chat: ReplyChat? = item.replyChat
        // With no quoted message, both the reply block and its divider line are hidden, so a
        // recycled row does not keep an earlier reply preview.
        if (chat == null) {
            replyBlock.visibility = View.GONE
            line.visibility = View.GONE
        } else {
            replyBlock.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            replyBlock.setOnClickListener(ChatClickListener(adapter, item, 2))

            // To decide whether the quoted sender is the current user, every "u" is stripped from
            // fromChatId and every ".0" from the profile id before the two are compared. For
            // example, "u42" and "42.0" both become "42" and match.
            if (chat.fromChatId.replace("u", "") == ProfileMyData.id.replace(".0", "")) {
                val member: GroupMemberItem? = adapter.activity.findMemberById(chat.fromChatId.replace("u", ""))
                // The name comes from the group member list. If no member matches, member is null
                // and the name view is set to empty.
                replyChatName.text = member?.displayName

                // The avatar follows the same three-way rule used for other members and for the
                // main sender. Without permission to view user info, a placeholder photo is shown.
                // With a blank icon, a coloured initial card is shown. Otherwise the photo is
                // loaded. Ordinary members see the initial of the display name, while other roles
                // see the initial of the sender's nickname.
                if (adapter.activity.canViewUserInfo()) {
                    if (ProfileMyData.icon.isBlank()) {
                        replyCardView.visibility = View.VISIBLE
                        // INVISIBLE is used instead of GONE so the hidden one of the two stacked
                        // avatar views still takes up layout space. The row keeps the same size
                        // whichever one is showing.
                        replyContactPic.visibility = View.INVISIBLE
                        if (adapter.activity.isOrdinaryMember()) {
                            // The empty check is needed because codePointAt(0) on an empty string
                            // throws. The background colour is still computed in that case, from
                            // the empty string.
                            if (replyChatName.text.toString().isEmpty()) replyNameFirst.text = "" else
                            replyNameFirst.text = String(Character.toChars(replyChatName.text.toString().codePointAt(0)))
                            replyNameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(replyChatName.text.toString())))
                        } else {
                            if (chat.fromChatNickname.isEmpty()) replyNameFirst.text = "" else
                            replyNameFirst.text = String(Character.toChars(chat.fromChatNickname.codePointAt(0)))
                            replyNameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(chat.fromChatNickname)))
                        }
                    } else {
                        replyCardView.visibility = View.INVISIBLE
                        replyContactPic.visibility = View.VISIBLE
                        replyContactPic.setImageURI(ChatUtils.normalizeUrl(ProfileMyData.icon))
                    }
                } else {
                    replyCardView.visibility = View.INVISIBLE
                    replyContactPic.visibility = View.VISIBLE
                    replyContactPic.setActualImageResource(R.drawable.person_no_photo_3x)
                }

                // For your own quoted message, the service badge follows the profile's
                // isCustomerService flag instead of a member record.
                if (ProfileMyData.isCustomerService) {
                    replyServiceIcon.visibility = View.VISIBLE
                } else {
                    replyServiceIcon.visibility = View.GONE
                }
            } else {
                // For someone else's quoted message, the reply label comes from
                // adapter.getReplySenderLabel. If the sender is no longer in the member list, the
                // deleted-member text and the placeholder photo are shown, and the service badge
                // is hidden.
                val member: GroupMemberItem? = adapter.activity.findMemberById(chat.fromChatId.replace("u", ""))
                if (member != null) {
                    replyChatName.text = adapter.getReplySenderLabel(chat)

                    val icon = member.icon
                    // A null icon and a blank icon lead to the same initial card when viewing is
                    // allowed. They are split into separate branches only because a null icon
                    // cannot be passed to isBlank.
                    if (icon != null) {
                        if (adapter.activity.canViewUserInfo()) {
                            if (icon.isBlank()) {
                                replyCardView.visibility = View.VISIBLE
                                replyContactPic.visibility = View.INVISIBLE

                                if (adapter.activity.isOrdinaryMember()) {
                                    if (member.displayName.isEmpty()) replyNameFirst.text = "" else
                                    replyNameFirst.text = String(Character.toChars(member.displayName.codePointAt(0)))
                                    replyNameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(member.displayName)))
                                } else {
                                    if (chat.fromChatNickname.isEmpty()) replyNameFirst.text = "" else
                                    replyNameFirst.text = String(Character.toChars(chat.fromChatNickname.codePointAt(0)))
                                    replyNameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(chat.fromChatNickname)))
                                }
                            } else {
                                replyCardView.visibility = View.INVISIBLE
                                replyContactPic.visibility = View.VISIBLE
                                replyContactPic.setImageURI(ChatUtils.normalizeUrl(icon))
                            }
                        } else {
                            replyCardView.visibility = View.INVISIBLE
                            replyContactPic.visibility = View.VISIBLE
                            replyContactPic.setActualImageResource(R.drawable.person_no_photo_3x)
                        }
                    } else {
                        if (adapter.activity.canViewUserInfo()) {
                            replyCardView.visibility = View.VISIBLE
                            replyContactPic.visibility = View.INVISIBLE

                            if (adapter.activity.isOrdinaryMember()) {
                                if (member.displayName.isEmpty()) replyNameFirst.text = "" else
                                replyNameFirst.text = String(Character.toChars(member.displayName.codePointAt(0)))
                                replyNameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(member.displayName)))
                            } else {
                                if (chat.fromChatNickname.isEmpty()) replyNameFirst.text = "" else
                                replyNameFirst.text = String(Character.toChars(chat.fromChatNickname.codePointAt(0)))
                                replyNameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(chat.fromChatNickname)))
                            }
                        } else {
                            replyCardView.visibility = View.INVISIBLE
                            replyContactPic.visibility = View.VISIBLE
                            replyContactPic.setActualImageResource(R.drawable.person_no_photo_3x)
                        }
                    }

                    if (member.isCustomerService) {
                        replyServiceIcon.visibility = View.VISIBLE
                    } else {
                        replyServiceIcon.visibility = View.GONE
                    }
                } else {
                    replyChatName.setText(R.string.text_deleted_member)
                    replyCardView.visibility = View.INVISIBLE
                    replyContactPic.visibility = View.VISIBLE
                    replyContactPic.setActualImageResource(R.drawable.person_no_photo_3x)
                    replyServiceIcon.visibility = View.GONE
                }
            }

            // The reply preview shows either a thumbnail or a line of text, depending on the
            // quoted message's type. Images use the decrypted text as their URL. Videos use
            // firstScreen as it is. Audio shows a fixed label. Files show the last path segment of
            // the decrypted URL. Every other type shows the decrypted text.
            if (chat.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                replyPic.visibility = View.VISIBLE
                with(ChatUtils) { replyPic.loadImage(AppUtils.decrypt(chat.text)) }
                replyMsg.visibility = View.GONE
            } else if (chat.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                replyPic.visibility = View.VISIBLE
                with(ChatUtils) { replyPic.loadImage(chat.firstScreen) }
                replyMsg.visibility = View.GONE
            } else if (chat.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                replyPic.visibility = View.GONE
                replyMsg.visibility = View.VISIBLE
                replyMsg.setText(R.string.voice_message)
            } else if (chat.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                replyPic.visibility = View.GONE
                replyMsg.visibility = View.VISIBLE
                val originalName: String? = Uri.parse(ChatUtils.normalizeUrl(AppUtils.decrypt(chat.text))).lastPathSegment
                replyMsg.text = originalName
            } else {
                replyPic.visibility = View.GONE
                replyMsg.visibility = View.VISIBLE
                replyMsg.text = AppUtils.decrypt(chat.text)
            }
        }

        // --- Contact Info ---
        val member: GroupMemberItem? = adapter.activity.findMemberById(item.chat.fromChatId.replace("u", ""))
        // The sender's name, role flags and icon are stored on the item as well as shown.
        // sendContactIcon is assigned only when the member has a non-null icon, so otherwise the
        // item keeps whatever value it already had.
        if (member != null) {
            item.sendContactName = adapter.getSenderLabel(item.chat)
            item.isAdmin = member.isAdmin
            item.isManager = member.isManager
            val icon = member.icon
            if (icon != null) {
                item.sendContactIcon = ChatUtils.normalizeUrl(icon)
            }
            contactName.text = item.sendContactName
            // Admin takes priority over manager, so a member with both flags gets only the admin
            // badge. INVISIBLE is used when there is no badge, so the name keeps its position.
            if (item.isAdmin) {
                characterIcon.setImageResource(R.drawable.ic_my_admin)
                characterIcon.visibility = View.VISIBLE
            } else if (item.isManager) {
                characterIcon.setImageResource(R.drawable.ic_my_manager)
                characterIcon.visibility = View.VISIBLE
            } else {
                characterIcon.visibility = View.INVISIBLE
            }
            if (member.isCustomerService) {
                serviceIcon.visibility = View.VISIBLE
            } else {
                serviceIcon.visibility = View.GONE
            }

        } else {
            // A sender missing from the member list gets the deleted-member label and no badges.
            // item.sendContactIcon is not cleared here, so the avatar code below still uses any
            // icon the item already carries.
            item.sendContactName = adapter.context.getString(R.string.text_deleted_member)
            characterIcon.visibility = View.INVISIBLE
            contactName.text = item.sendContactName
            serviceIcon.visibility = View.GONE
        }

        // When the user may view user info, the sender's icon or initial is shown. Otherwise,
        // adapter.playing decides: if it is true the same icon-or-initial rule applies, and if it
        // is false the placeholder photo is always shown.
        if (adapter.activity.canViewUserInfo()) {
            val sendContactIcon = item.sendContactIcon
            if (sendContactIcon.isNullOrBlank()) {
                cardView.visibility = View.VISIBLE
                contactPic.visibility = View.INVISIBLE
                // Ordinary members see the first code point of the sender's display label. Other
                // roles see the first code point of the raw nickname. Each card colour comes from
                // the full string its initial was taken from.
                if (adapter.activity.isOrdinaryMember()) {
                    val sendContactName = item.sendContactName
                    if (sendContactName != null) {
                        if (sendContactName.isEmpty()) nameFirst.text = "" else
                        nameFirst.text = String(Character.toChars(sendContactName.codePointAt(0)))
                        nameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(sendContactName)))
                    }
                } else {
                    if (item.chat.fromChatNickname.isEmpty()) nameFirst.text = "" else
                    nameFirst.text = String(Character.toChars(item.chat.fromChatNickname.codePointAt(0)))
                    nameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(item.chat.fromChatNickname)))
                }
            } else {
                cardView.visibility = View.INVISIBLE
                contactPic.visibility = View.VISIBLE
                contactPic.setImageURI(ChatUtils.normalizeUrl(sendContactIcon))
            }
        } else {
            if (adapter.playing) {
                val sendContactIcon = item.sendContactIcon
                if (sendContactIcon.isNullOrBlank()) {
                    cardView.visibility = View.VISIBLE
                    contactPic.visibility = View.INVISIBLE
                    if (adapter.activity.isOrdinaryMember()) {
                        val sendContactName = item.sendContactName
                        if (sendContactName != null) {
                            if (sendContactName.isEmpty()) nameFirst.text = "" else
                            nameFirst.text = String(Character.toChars(sendContactName.codePointAt(0)))
                            nameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(sendContactName)))
                        }
                    } else {
                        if (item.chat.fromChatNickname.isEmpty()) nameFirst.text = "" else
                        nameFirst.text = String(Character.toChars(item.chat.fromChatNickname.codePointAt(0)))
                        nameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(item.chat.fromChatNickname)))
                    }
                } else {
                    cardView.visibility = View.INVISIBLE
                    contactPic.visibility = View.VISIBLE
                    contactPic.setImageURI(ChatUtils.normalizeUrl(sendContactIcon))
                }
            } else {
                cardView.visibility = View.INVISIBLE
                contactPic.visibility = View.VISIBLE
                contactPic.setActualImageResource(R.drawable.person_no_photo_3x)
            }
        }

        // --- Date/Time ---
        msgTime.text = ChatUtils.formatTime(item.sendTime.toLong())
        // The date header appears only on the row flagged as the first of its day. The flag is
        // read from the item, not worked out here, and all other rows hide the header.
        if (item.isDateFirstItem) {
            msgDate.text = ChatUtils.formatShortDate(item.sendTime.toLong())
            dateLayout.visibility = View.VISIBLE
        } else {
            dateLayout.visibility = View.GONE
        }
    }

    /**
     * DEFAULT_VALUE is a compile-time constant 0 exposed on the class through its companion
     * object.
     */
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}

/*
 * Binds pinned chat messages (ModelPinHistory) into a RecyclerView, choosing a sent or received
 * row per item by comparing the sender id with the logged-in member. onBindViewHolder works out a
 * content type for each item, using the inner chat type for forwarded messages. It shows one
 * content section (audio, image, video, file, post card or plain text), then fills in the time and
 * the date header. Received rows also get a sender label and an avatar, and both depend on group
 * rules and on viewer permissions read from the owning ActivityGroupPinMsg. dispatchChat is a
 * separate entry point that sends a pinned chat to at most one PinHistoryListener callback, chosen
 * by its type.
 */
package app.chat.history

import android.content.Context
import app.util5.AppUtils
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.ChatActionClickListener
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils.isSameMemberId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util5.ChatUtils
import chat.listener.PinHistoryListener
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.models.ChatV2Model
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGroupAuthority
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.PinHistoryChat
import com.py.hichat.websocket.enum_.EnumChatType
import kotlin.jvm.internal.Ref

/**
 * items is read directly by getItemCount, getItemViewType and onBindViewHolder, so any change to
 * that list must be followed by the matching RecyclerView notify call for the rows to stay in step
 * with it.
 */
class PinHistoryAdapter(val context: Context, val items: ArrayList<ModelPinHistory>, val listener: PinHistoryListener, val activity: ActivityGroupPinMsg) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onCreateViewHolder maps this view type to the received layout; getItemViewType returns 0 for
     * the viewer's own messages.
     */
    val viewTypeReceived = 1
    var mediaPlayer: MediaPlayer? = null
    /**
     * The starting value of -1 lies outside every valid adapter position.
     */
    var playingPosition = -1


    /**
     * Calls exactly one listener method when chatType matches a branch, and none when it matches
     * nothing. SRV_USER_SEND and SRV_GROUP_SEND go to onPinRemoved. Image types go to onPinAdded,
     * audio to onPinReordered, file to onPinClicked and video to onPinUpdated. The four V2 send
     * types are decided by the parsed content instead.
     */
    fun dispatchChat(chat: PinHistoryChat, position: Int, isCurrentItem: Boolean) {
        val chatType = chat.chatType
        val isPrivate = chatType == EnumChatType.SRV_USER_SEND.type || chatType == EnumChatType.SRV_GROUP_SEND.type
        if (isPrivate) {
            listener.onPinRemoved(chat)
        } else if (chatType == EnumChatType.SRV_USER_SEND_V2.type || chatType == EnumChatType.CLI_USER_SEND_V2.type || chatType == EnumChatType.SRV_GROUP_SEND_V2.type || chatType == EnumChatType.CLI_GROUP_SEND_V2.type) {
            // The branch order is a priority. A parsed model that reports isText goes to
            // onPinRemoved even if it also carries a photo. Next comes photo or multiPhoto, then
            // document. A V2 message with none of these triggers no callback.
            val chatContentModel: ChatV2Model = ChatMessageHelper.parseChatContent(chat.text)
            if (chatContentModel.isText) {
                listener.onPinRemoved(chat)
            } else if (chatContentModel.photo != null || chatContentModel.multiPhoto != null) {
                listener.onPinAdded(chat)
            } else if (chatContentModel.document != null) {
                listener.onPinClicked(chat)
            }
        } else if (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
            listener.onPinAdded(chat)
        } else if (chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
            listener.onPinReordered(chat)
        } else if (chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type) {
            listener.onPinClicked(chat)
        } else if (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
            listener.onPinUpdated(chat)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns 0 when the item's sender is the logged-in member and viewTypeReceived otherwise.
     * Every "u" is stripped from fromChatId before the comparison, so "u123" is compared as "123".
     * On an empty list it falls back to the RecyclerView default of 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) {
            if (isSameMemberId(LoginInfoData, ".0", "", items[position].chat.fromChatId.replace("u", ""))) 0 else {
                viewTypeReceived
            }
        } else super.getItemViewType(position)
    }

    /**
     * Rows are recycled, so each content branch sets the visibility of every section itself.
     * Without that, an audio bar or image left over from an earlier binding would still show. The
     * sent and received halves follow the same plan on different holder classes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupPinnedSentViewHolder) {
            val chatMessage = items[position]
            // Forwarded messages (a user message forward or one of two official post forwards) are
            // laid out by the inner chat.chatType, and the forward banner is shown only for them.
            // Every other message uses its own chatType.
            val hisTypeItem: Boolean =
                chatMessage.chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || chatMessage.chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatMessage.chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type
            val chatType = if (hisTypeItem) chatMessage.chat.chatType else chatMessage.chatType
            holder.forwardLayout.visibility = if (hisTypeItem) View.VISIBLE else View.GONE
            // The card is hidden before the branch runs; only the official post branch binds
            // content into it.
            holder.cardView?.visibility = View.GONE
            if (chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                holder.contentLayout.visibility = View.VISIBLE
                holder.fileIcon.visibility = View.GONE
                holder.fileLayout.visibility = View.GONE
                holder.extraLayout?.visibility = View.GONE
                holder.audioLayout.visibility = View.VISIBLE
                holder.messageText.visibility = View.GONE
                holder.messageImage.visibility = View.GONE
                holder.videoLayout.visibility = View.GONE
                // A new Ref.LongRef, starting at 0, is made for every bind and passed to the
                // playback task. The task is launched on MainScope, so it runs on the main thread.
                val trackCurrentPosition = Ref.LongRef()
                MainScope().launch { audioPlaybackTask(chatMessage, trackCurrentPosition, holder, holder.owner) }
            } else if (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                holder.contentLayout.visibility = View.VISIBLE
                holder.fileIcon.visibility = View.GONE
                holder.fileLayout.visibility = View.GONE
                holder.extraLayout?.visibility = View.GONE
                holder.audioLayout.visibility = View.GONE
                holder.videoLayout.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                holder.messageText.text = AppUtils.decrypt(chatMessage.chat.text)
                holder.messageImage.visibility = View.VISIBLE
                // Wide images are capped. A ratio of 1.2 or more becomes 1.1, so 1920x1080 (about
                // 1.78) is shown at 1.1, while 1000x900 (about 1.11) and 600x800 (0.75) are kept.
                // A missing width or height also gives 1.1.
                if (chatMessage.width != null && chatMessage.height != null) {
                    var aspectRatio = chatMessage.width!!.toFloat() / chatMessage.height!!.toFloat()
                    if (aspectRatio >= 1.2f) {
                        aspectRatio = 1.1f
                    }
                    holder.messageImage.setAspectRatio(aspectRatio)
                } else {
                    holder.messageImage.setAspectRatio(1.1f)
                }

                // Each image load in this adapter builds its own PinHistoryNotifyAction as the
                // load callback, with a different integer each time: 0 and 1 in received rows, 2
                // and 3 in sent rows.
                val handler = PinHistoryNotifyAction(holder.owner, 2)

                AppUtils.loadImageWithCallback(holder.messageImage, AppUtils.decrypt(chatMessage.chat.text), handler)

                // Sent images pass 12 to ChatActionClickListener; received images pass 11.
                holder.messageImage.setOnClickListener(ChatActionClickListener(holder, holder.owner, chatMessage, 12))

            } else if (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                holder.contentLayout.visibility = View.VISIBLE
                holder.fileIcon.visibility = View.GONE
                holder.fileLayout.visibility = View.GONE
                holder.extraLayout?.visibility = View.GONE
                holder.audioLayout.visibility = View.GONE
                holder.messageImage.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                holder.videoLayout.visibility = View.VISIBLE
                holder.videoOverlay.visibility = View.GONE
                // The video thumbnail is loaded from chat.firstScreen after it goes through
                // AppUtils.decrypt, not from chat.text.
                val firstFrameUrl = AppUtils.decrypt(chatMessage.chat.firstScreen)
                val handler = PinHistoryNotifyAction(holder.owner, 3)
                AppUtils.loadImageWithCallback(holder.videoThumbnail, firstFrameUrl, handler)
                // formatElapsedTime turns seconds into MM:SS, or H:MM:SS past an hour. For
                // example, 75 becomes "01:15" and 3725 becomes "1:02:05".
                val timestamp = DateUtils.formatElapsedTime(chatMessage.chat.videoSeconds)
                holder.videoDuration.text = timestamp
            } else if (chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type) {
                holder.contentLayout.visibility = View.VISIBLE
                holder.fileIcon.visibility = View.VISIBLE
                holder.fileLayout.visibility = View.VISIBLE
                holder.extraLayout?.visibility = View.GONE
                holder.audioLayout.visibility = View.GONE
                holder.messageImage.visibility = View.GONE
                holder.videoLayout.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                // The shown file name is the last path segment of the decrypted and normalized
                // URL. A URL ending in "/files/report.pdf" shows "report.pdf". When the URI has no
                // path segment, lastPathSegment is null and the name view ends up empty.
                val normalizeUrl = ChatUtils.normalizeUrl(AppUtils.decrypt(chatMessage.chat.text))
                val uri: Uri = Uri.parse(normalizeUrl)
                val fileName = uri.lastPathSegment
                holder.fileNameText.text = fileName
                // R.string.format_file_size_msg
                val fileSizeFormat = holder.owner.context.getString(2131952079)
                // chat.fileSize is put into the format string loaded just above.
                holder.fileSizeText.text = String.format(fileSizeFormat, chatMessage.chat.fileSize)
                // Sent file names pass 1 to PinLinkClickListener; received ones pass 0.
                holder.fileNameText.setOnClickListener(PinLinkClickListener(holder.owner, chatMessage, 1))
            } else if (chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type || chatType == EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type) {
                holder.contentLayout.visibility = View.VISIBLE
                holder.extraLayout?.visibility = View.GONE
                holder.fileIcon.visibility = View.GONE
                holder.fileLayout.visibility = View.GONE
                holder.audioLayout.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                holder.messageImage.visibility = View.GONE
                holder.videoLayout.visibility = View.GONE
                holder.cardView?.bind(chatMessage.chat.text)
            } else {
                holder.contentLayout.visibility = View.VISIBLE
                holder.extraLayout?.visibility = View.GONE
                holder.fileIcon.visibility = View.GONE
                holder.fileLayout.visibility = View.GONE
                holder.audioLayout.visibility = View.GONE
                holder.messageImage.visibility = View.GONE
                holder.videoLayout.visibility = View.GONE
                holder.messageText.visibility = View.VISIBLE
                holder.messageText.text = AppUtils.decrypt(chatMessage.chat.text)
            }


            // Only sent rows show a read marker, and isRead picks between two drawable resources.
            if (chatMessage.isRead) {
                holder.readStatus.setImageResource(2131231476)
            } else {
                holder.readStatus.setImageResource(2131231475)

            }
            holder.timeText.text = ChatUtils.formatTimeString(chatMessage.sendTime)

            // The date header appears only when isDateFirstItem is set. Otherwise it is hidden, so
            // a recycled row does not keep an earlier date.
            if (chatMessage.isDateFirstItem) {
                holder.dateText.text = ChatUtils.formatDateString(chatMessage.sendTime)
                holder.dateLayout.visibility = View.VISIBLE
            } else {
                holder.dateLayout.visibility = View.GONE
            }
            // The shared helper finishes the row using the bubble and rlRoot. The received branch
            // passes contentLayout in that position instead.
            ChatMessageHelper.bindHistoryItem(holder.owner, null, chatMessage, holder.bubbleLayout, holder.rlRoot, holder, 1)
        } else {
            // This cast relies on onCreateViewHolder creating only the two holder classes: any
            // holder that is not a sent holder must be a received one.
            val receivedHolder = holder as GroupPinnedReceivedViewHolder
            val chatMessage = items[position]
            val isForward: Boolean =
                chatMessage.chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type || chatMessage.chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatMessage.chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type
            val chatType = if (isForward) chatMessage.chat.chatType else chatMessage.chatType
            receivedHolder.forwardLayout.visibility = if (isForward) View.VISIBLE else View.GONE
            receivedHolder.cardContainer?.visibility = View.GONE
            if (chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                receivedHolder.contentLayout.visibility = View.VISIBLE
                receivedHolder.fileIcon.visibility = View.GONE
                receivedHolder.fileLayout.visibility = View.GONE
                receivedHolder.extraLayout?.visibility = View.GONE
                receivedHolder.audioLayout.visibility = View.VISIBLE
                receivedHolder.messageText.visibility = View.GONE
                receivedHolder.messageImage.visibility = View.GONE
                receivedHolder.videoLayout.visibility = View.GONE
                val trackCurrentPosition = Ref.LongRef()
                // Received audio uses its own playback routine and passes the holder's adapter
                // reference rather than an owner.
                MainScope().launch { groupPinnedReceivedAudioPlayback(chatMessage, trackCurrentPosition, receivedHolder, receivedHolder.adapter) }
            } else if (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                receivedHolder.contentLayout.visibility = View.VISIBLE
                receivedHolder.fileIcon.visibility = View.GONE
                receivedHolder.fileLayout.visibility = View.GONE
                receivedHolder.extraLayout?.visibility = View.GONE
                receivedHolder.audioLayout.visibility = View.GONE
                receivedHolder.videoLayout.visibility = View.GONE
                receivedHolder.messageText.visibility = View.GONE
                receivedHolder.messageImage.visibility = View.VISIBLE
                // Unlike sent rows, received images keep their real ratio with no cap, so
                // 1920x1080 is shown at about 1.78. The default when width or height is missing is
                // 1.33 rather than 1.1.
                if (chatMessage.width != null && chatMessage.height != null) {
                    val aspectRatio = chatMessage.width!!.toFloat() / chatMessage.height!!.toFloat()
                    receivedHolder.messageImage.setAspectRatio(aspectRatio)
                } else {
                    receivedHolder.messageImage.setAspectRatio(1.33f)
                }
                val handler = PinHistoryNotifyAction(receivedHolder.adapter, 0)
                AppUtils.loadImageWithCallback(receivedHolder.messageImage, AppUtils.decrypt(chatMessage.chat.text), handler)
                receivedHolder.messageImage.setOnClickListener(ChatActionClickListener(receivedHolder, receivedHolder.adapter, chatMessage, 11))

            } else if (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                receivedHolder.contentLayout.visibility = View.VISIBLE
                receivedHolder.fileIcon.visibility = View.GONE
                receivedHolder.fileLayout.visibility = View.GONE
                receivedHolder.extraLayout?.visibility = View.GONE
                receivedHolder.audioLayout.visibility = View.GONE
                receivedHolder.messageText.visibility = View.GONE
                receivedHolder.messageImage.visibility = View.GONE
                receivedHolder.videoLayout.visibility = View.VISIBLE
                receivedHolder.videoOverlay.visibility = View.GONE
                val firstFrameUrl = AppUtils.decrypt(chatMessage.chat.firstScreen)
                val handler = PinHistoryNotifyAction(receivedHolder.adapter, 1)
                AppUtils.loadImageWithCallback(receivedHolder.videoThumbnail, firstFrameUrl, handler)
                val timestamp = DateUtils.formatElapsedTime(chatMessage.chat.videoSeconds)
                receivedHolder.videoDuration.text = timestamp
                receivedHolder.videoDuration.text = DateUtils.formatElapsedTime(chatMessage.chat.videoSeconds)
            } else if (chatType == EnumChatType.SRV_USER_FILE.type || chatType == EnumChatType.SRV_GROUP_FILE.type) {
                receivedHolder.contentLayout.visibility = View.VISIBLE
                receivedHolder.fileIcon.visibility = View.VISIBLE
                receivedHolder.fileLayout.visibility = View.VISIBLE
                receivedHolder.extraLayout?.visibility = View.GONE
                receivedHolder.audioLayout.visibility = View.GONE
                receivedHolder.messageImage.visibility = View.GONE
                receivedHolder.messageText.visibility = View.GONE
                receivedHolder.videoLayout.visibility = View.GONE

                // The received file URI is parsed straight from the decrypted text.
                // ChatUtils.normalizeUrl is not applied here, although the sent branch applies it.
                val uri: Uri = Uri.parse(AppUtils.decrypt(chatMessage.chat.text))
                val fileName = uri.lastPathSegment
                receivedHolder.fileNameText.text = fileName
                // R.string.format_file_size_msg
                val fileSizeFormat = receivedHolder.adapter.context.getString(2131952079)
                receivedHolder.fileSizeText.text = String.format(fileSizeFormat, chatMessage.chat.fileSize)
                receivedHolder.fileNameText.setOnClickListener(PinLinkClickListener(receivedHolder.adapter, chatMessage, 0))
            } else if (chatType == EnumChatType.SRV_OFFICIAL_POST_SEND.type || chatType == EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type || chatType == EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type) {
                receivedHolder.contentLayout.visibility = View.VISIBLE
                receivedHolder.extraLayout?.visibility = View.GONE
                receivedHolder.fileIcon.visibility = View.GONE
                receivedHolder.fileLayout.visibility = View.GONE
                receivedHolder.audioLayout.visibility = View.GONE
                receivedHolder.messageText.visibility = View.GONE
                receivedHolder.messageImage.visibility = View.GONE
                receivedHolder.videoLayout.visibility = View.GONE
                receivedHolder.cardContainer?.bind(chatMessage.chat.text)
            } else {
                receivedHolder.contentLayout.visibility = View.VISIBLE
                receivedHolder.extraLayout?.visibility = View.GONE
                receivedHolder.fileIcon.visibility = View.GONE
                receivedHolder.fileLayout.visibility = View.GONE
                receivedHolder.audioLayout.visibility = View.GONE
                receivedHolder.messageImage.visibility = View.GONE
                receivedHolder.videoLayout.visibility = View.GONE
                receivedHolder.messageText.visibility = View.VISIBLE
                receivedHolder.messageText.text = AppUtils.decrypt(chatMessage.chat.text)
            }


            receivedHolder.timeText.text = ChatUtils.formatTimeString(chatMessage.sendTime)
            if (chatMessage.isDateFirstItem) {
                receivedHolder.dateText.text = ChatUtils.formatDateString(chatMessage.sendTime)
                receivedHolder.dateLayout.visibility = View.VISIBLE
            } else {
                receivedHolder.dateLayout.visibility = View.GONE
            }
            // The label comes from getChatFromName, so it follows the group's number and nickname
            // settings. Later the avatar letter may be taken from this label.
            val fromChatGroupNickname: String = getChatFromName(chatMessage.chat)
            receivedHolder.tvContactName.text = fromChatGroupNickname
            // mMemberItem is lateinit and may not be set yet
            val memberItem: GroupMemberItem? = try {
                activity.mMemberItem
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // Decides whether the viewer may see the sender's avatar details. With no member
            // record the answer is false, and an admin always gets true. A member who is not a
            // manager gets the group-wide checkUserInfo. A manager gets false without an
            // authority, otherwise their own checkUserInfo or the group's. For example, a manager
            // whose authority flag is false gets true when the group flag is true.
            val hasPermission = if (memberItem != null) {
                if (memberItem.isAdmin) {
                    true
                } else if (!memberItem.isManager) {
                    activity.mModelGroupAuth.checkUserInfo
                } else {
                    val authority: ModelGroupAuthority? = memberItem.authority
                    if (authority == null) false else authority.checkUserInfo || activity.mModelGroupAuth.checkUserInfo
                }
            } else {
                false
            }
            if (hasPermission) {
                // With no usable icon, a letter avatar takes its place. Character.toChars on the
                // first code point keeps a surrogate pair such as an emoji whole, so "Ann" gives
                // "A". Color.parseColor throws IllegalArgumentException if the string from
                // stringToColor cannot be parsed as a color.
                if (chatMessage.contactIcon.isNullOrBlank()) {
                    receivedHolder.avatarTextLayout.visibility = View.VISIBLE
                    receivedHolder.contactAvatar.visibility = View.GONE
                    // A viewer who can manage the group gets the letter and color from the
                    // displayed label, which may be a group nickname or number. Anyone else gets
                    // them from the sender's own nickname. An empty source string clears the
                    // letter.
                    if (activity.canManageGroup()) {
                        if (receivedHolder.tvContactName.text.toString().isEmpty()) receivedHolder.avatarText.text = "" else
                        receivedHolder.avatarText.text = Character.toChars(receivedHolder.tvContactName.text.toString().codePointAt(0)).concatToString()
                        receivedHolder.avatarText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(receivedHolder.tvContactName.text.toString())))
                    } else {
                        if (chatMessage.chat.fromChatNickname.isEmpty()) receivedHolder.avatarText.text = "" else
                        receivedHolder.avatarText.text = Character.toChars(chatMessage.chat.fromChatNickname.codePointAt(0)).concatToString()
                        receivedHolder.avatarText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(chatMessage.chat.fromChatNickname)))
                    }
                } else {
                    receivedHolder.avatarTextLayout.visibility = View.GONE
                    receivedHolder.contactAvatar.visibility = View.VISIBLE
                    // The icon path goes through ChatUtils.normalizeUrl before it is set on the
                    // avatar view.
                    receivedHolder.contactAvatar.setImageURI(ChatUtils.normalizeUrl(chatMessage.contactIcon))
                }
            } else {
                // Without permission, a fixed drawable resource replaces the avatar image.
                receivedHolder.contactAvatar.setActualImageResource(2131231644)
            }



            // The customer service badge follows isCustomerService, and both cases are set
            // explicitly because rows are recycled.
            if (chatMessage.isCustomerService) {
                receivedHolder.customerServiceIcon.visibility = View.VISIBLE
            } else {
                receivedHolder.customerServiceIcon.visibility = View.GONE
            }
            ChatMessageHelper.bindHistoryItem(receivedHolder.adapter, null, chatMessage, receivedHolder.bubbleLayout, receivedHolder.contentLayout, receivedHolder, 1)
        }

    }

    // Sender label shown on received pinned messages, depending on the group's display rules
    fun getChatFromName(chat: PinHistoryChat): String {
        // For a viewer who can manage the group while showGroupNumber is on, only the group label
        // is returned. That label is the group nickname if editGroupNickname is on and the
        // nickname is not blank, otherwise the formatted group number. It falls back to the
        // member-left text when there is no number.
        if (activity.canManageGroup() && activity.mModelGroupAuth.showGroupNumber) {
            return if (activity.mModelGroupAuth.editGroupNickname) {
                if (!chat.fromChatGroupNickname.isNullOrBlank()) {
                    chat.fromChatGroupNickname!!
                } else if (chat.fromChatGroupNumber != null) {
                    String.format(context.getString(2131952106), chat.fromChatGroupNumber)
                } else {
                    // R.string.group_member_left
                    context.getString(2131952157)
                }
            } else if (chat.fromChatGroupNumber != null) {
                String.format(context.getString(2131952106), chat.fromChatGroupNumber)
            } else {
                // R.string.group_member_left
                context.getString(2131952157)
            }
        }
        // R.string.group_member_left
        var memberName = context.getString(2131952157)
        // For other viewers with showGroupNumber on, the result puts the sender's nickname and the
        // group label into a two-argument format. For example, nickname "Ann" with number 7 and
        // editGroupNickname off formats "Ann" together with the number label for 7.
        return if (activity.mModelGroupAuth.showGroupNumber) {
            if (activity.mModelGroupAuth.editGroupNickname) {
                val groupNickname = if (!chat.fromChatGroupNickname.isNullOrBlank()) {
                    chat.fromChatGroupNickname!!
                } else if (chat.fromChatGroupNumber != null) {
                    String.format(context.getString(2131952106), chat.fromChatGroupNumber)
                } else {
                    memberName
                }
                String.format(context.getString(2131952816), chat.fromChatNickname, groupNickname)
            } else {
                if (chat.fromChatGroupNumber != null) {
                    memberName = String.format(context.getString(2131952106), chat.fromChatGroupNumber)
                }
                String.format(context.getString(2131952816), chat.fromChatNickname, memberName)
            }
        } else {
            // With showGroupNumber off, the sender's own nickname is returned as it is, whatever
            // editGroupNickname says.
            chat.fromChatNickname
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets GroupPinnedReceivedViewHolder and every other type gets GroupPinnedSentViewHolder.
        // onBindViewHolder depends on this pairing, since any holder that is not
        // GroupPinnedSentViewHolder is cast to GroupPinnedReceivedViewHolder.
        return if (viewType == viewTypeReceived) GroupPinnedReceivedViewHolder(this, LayoutInflater.from(context).inflate(2131558690, parent, false)) else {
            // Sent holders receive this adapter as their owner. View type 0 inflates one sent
            // layout, and any type other than 0 or 1 inflates a second one; getItemViewType itself
            // yields only 0 or 1.
            if (viewType == 0) GroupPinnedSentViewHolder(this, LayoutInflater.from(context).inflate(2131558715, parent, false)) else GroupPinnedSentViewHolder(this, LayoutInflater.from(context).inflate(2131558710, parent, false))
        }
    }

}

/*
 * Renders group chat history in a RecyclerView. getItemViewType marks the current user's messages
 * as type 0 and everyone else's as type 1, and onCreateViewHolder pairs these with
 * CompactMessageViewHolder and GroupChatViewHolder. A compact row is filled by switching on
 * chatType to pick one layout, then adding a reply preview, read tick, time and optional date
 * header. Audio rows run a main-thread loop that reads the shared playingPosition and playing
 * fields to advance the seek bar. Binding position 25 of a list of at least 50 items requests more
 * history, and showMemberDialog builds a permission-gated member popup.
 */
package app.chat.history

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelLinkMsgItem
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ReplyChat
import app.camera.capture.TextFormatter
import app.audio.ChatHelper
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.chat.tasks.ChatActionClickListener
import app.chat.tasks.GroupPageClickListener
import app.util5.ChatUtils
import app.util5.MediaHelperHolder
import strings.StringUtils
import app.util2.AppUtils

/**
 * Holds no copy of the data. mList is the live list handed in and is indexed directly by adapter
 * position, so any change to it must be followed by the matching RecyclerView notify call before
 * the next bind. Permission checks, member lookups and history loading are all delegated to
 * activity.
 */
class GroupChatAdapter(
    val context: Context,
    val mList: ArrayList<HistoryItem>,
    val activity: ActivityGroupStream,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Opens the member popup for the sender of chatItem. Nothing is shown in two cases:
     * activity.findMemberById returns null for the sender id, or the viewer may neither view user
     * info nor send messages and the item is neither admin nor manager. Inside the popup, the
     * avatar, the profile entry and the message entry are each gated separately by the same
     * activity checks.
     */
    fun showMemberDialog(chatItem: HistoryItem) {
        val showMemberInfo: Boolean
        val showConfig: Boolean
        // Sender ids are compared with "u" replaced by an empty string, the same normalisation the
        // reply header in onBindViewHolder applies to reply senders.
        val memberId = StringUtils.replace(chatItem.chat.fromChatId, "u", "")
        val member = activity.findMemberById(memberId)
        if (member != null) {
            // isAdmin and isManager are flags on the message item itself. Either one unlocks the
            // avatar and the profile entry even when activity.canViewUserInfo() is false.
            val isPrivileged = chatItem.isAdmin || chatItem.isManager
            showMemberInfo = activity.canViewUserInfo() || activity.canSendMessage() || isPrivileged
            if (showMemberInfo) {
                val mBuilder = AlertDialog.Builder(activity)
                val mView = View.inflate(activity, R.layout.bottom_sheet_group_admin_dialog, null)
                // The dialog is created here but only shown at the very end, after every view
                // inside mView has been filled and wired.
                val dialog = AppUtils.createDialog(mBuilder, mView)
                val memberName: TextView = mView.findViewById(R.id.memberName)
                memberName.text = chatItem.sendContactName
                val sentPic: SimpleDraweeView = mView.findViewById(R.id.userProfilePic)
                val card: CardView = mView.findViewById(R.id.card)
                val nameFirst: TextView = mView.findViewById(R.id.nameFirst)
                // There are three avatar outcomes. The sender's icon is shown when one is set, and
                // a coloured initial card when it is empty. The default picture is shown when the
                // viewer may not view user info and the item is not privileged.
                if (activity.canViewUserInfo() || isPrivileged) {
                    val sendContactIcon = chatItem.sendContactIcon
                    // A null icon and an empty icon are treated alike, and both fall through to
                    // the initial card.
                    if (sendContactIcon != null && !StringUtils.isEmpty(sendContactIcon)) {
                        card.visibility = View.GONE
                        sentPic.visibility = View.VISIBLE
                        sentPic.setImageURI(
                            MediaHelperHolder.helper.normalizeUrl(
                                chatItem.sendContactIcon
                            )
                        )
                    } else {
                        card.visibility = View.VISIBLE
                        sentPic.visibility = View.GONE
                        // For ordinary members the initial comes from sendContactName, the same
                        // text written into memberName above.
                        if (activity.isOrdinaryMember()) {

                            // When sendContactName is null, nameFirst keeps whatever text and
                            // background the inflated layout gave it, since nothing is set here.
                            if (chatItem.sendContactName != null) {

                                // codePointAt plus toChars keeps a surrogate pair together, so an
                                // emoji or other supplementary character is not split in half. The
                                // letter of an empty name is left empty.
                                val chars =
                                    if (chatItem.sendContactName!!.isEmpty()) CharArray(0) else
                                    Character.toChars(
                                        chatItem.sendContactName!!.codePointAt(
                                            0
                                        )
                                    )
                                nameFirst.text = String(chars)

                                // Color.parseColor throws IllegalArgumentException for a string it
                                // cannot parse, so stringToColor has to return a colour string
                                // such as #RRGGBB. The name is the only input to the colour.
                                nameFirst.setBackgroundColor(
                                    Color.parseColor(
                                        MediaHelperHolder.helper.stringToColor(
                                            chatItem.sendContactName!!
                                        )
                                    )
                                )
                            }
                        }else {
                            // Non-ordinary members see the initial of the account nickname instead
                            // of the contact name; an empty one also gives no letter.
                            val chars =
                                if (chatItem.chat.fromChatNickname.isEmpty()) CharArray(0) else
                                Character.toChars(chatItem.chat.fromChatNickname.codePointAt(0))
                            nameFirst.text = String(chars)

                            nameFirst.setBackgroundColor(
                                Color.parseColor(
                                    MediaHelperHolder.helper.stringToColor(
                                        chatItem.chat.fromChatNickname
                                    )
                                )
                            )
                        }
                    }
                } else {
                    card.visibility = View.GONE
                    sentPic.visibility = View.VISIBLE
                    // setActualImageResource replaces any image on the view with the bundled
                    // placeholder, so no real avatar is shown to this viewer.
                    sentPic.setActualImageResource(R.drawable.ic_user_profile_pic)
                }
               // The profile entry follows the avatar rule, not showMemberInfo. A viewer who may
               // only send messages still gets the dialog, but with the profile entry hidden.
               showConfig = activity.canViewUserInfo() || isPrivileged
                val profileEntry: LinearLayout = mView.findViewById(R.id.userProfile)
                profileEntry.visibility = if (showConfig) View.VISIBLE else View.GONE
                // The profile listener is built from the resolved member record, while the message
                // listener below is built from the chat item. Both also receive the dialog.
                val profileClickListener = ChatActionClickListener(member, activity, dialog, 3)
                profileEntry.setOnClickListener(profileClickListener)
                val message: LinearLayout = mView.findViewById(R.id.sendMessage)
                // Visibility here depends on canSendMessage alone, so a privileged item does not
                // reveal this entry.
                message.visibility = if (activity.canSendMessage()) View.VISIBLE else View.GONE
                val clickListener = ChatActionClickListener(activity, chatItem, dialog, 4)
                message.setOnClickListener(clickListener)

                // Dialog.getWindow is nullable in the platform API, hence the check. The decor
                // background is set before show(), so the first frame already uses it.
                if (dialog.window != null) {
                    val decorView = dialog.window!!.decorView
                    decorView?.let {
                        AppUtils.setBackgroundColor(it, Color.TRANSPARENT)
                    }
                }
                dialog.show()
            }
        }
    }


    /**
     * Builds the sender caption for system banners from the activity's groupAuth flags and the
     * viewer's role. Example: take a viewer who is not an ordinary member, with showGroupNumber on
     * and editGroupNickname off, looking at sender Ann with group number 12. The result is
     * nickname_and_group_nickname formatted with Ann and with unknown_number formatted with 12.
     * With showGroupNumber off, every viewer gets the bare fromChatNickname.
     */
    fun getSenderLabel(chat: Chat): String {
        return when {
            // Ordinary members see only a group identity, never the account nickname. That is the
            // group nickname when editing is enabled and the nickname is non-empty, otherwise the
            // formatted group number, otherwise the generic group_number_title text when no number
            // exists.
            activity.isOrdinaryMember() && activity.groupAuth.showGroupNumber -> when {
                // takeUnless turns an empty group nickname into null, so the elvis operator falls
                // back to the number exactly as it does for a null nickname.
                activity.groupAuth.editGroupNickname -> chat.fromChatGroupNickname?.takeUnless { StringUtils.isEmpty(it) } ?: context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                chat.fromChatGroupNumber != null -> context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                else -> context.getString(R.string.group_number_title)
            }
            // Any other viewer with showGroupNumber on gets the account nickname followed by a
            // group identity, combined into one string by nickname_and_group_nickname.
            activity.groupAuth.showGroupNumber -> {
                if (activity.groupAuth.editGroupNickname) {
                    val groupNickname = chat.fromChatGroupNickname?.takeUnless { StringUtils.isEmpty(it) } ?: context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                    context.getString(R.string.nickname_and_group_nickname).format(chat.fromChatNickname, groupNickname)
                }else{
                    // A null group number is shown here as group_member_left. The ordinary-member
                    // branch above uses group_number_title for the same case.
                    val number = if (chat.fromChatGroupNumber != null) {
                      context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                    } else {
                        context.getString(R.string.group_member_left)
                    }


                    context.getString(R.string.nickname_and_group_nickname).format(chat.fromChatNickname, number)
                }
            }
            else ->  chat.fromChatNickname
        }
    }

    /**
     * Same decision table as getSenderLabel, applied to a ReplyChat. There is one difference: an
     * ordinary member viewing a reply whose sender has no group number sees group_member_left
     * rather than group_number_title. A change to the label rules has to be made in both methods
     * to keep banners and reply headers alike.
     */
    fun getReplySenderLabel(chat: ReplyChat): String {
        return when {
            activity.isOrdinaryMember() && activity.groupAuth.showGroupNumber -> when {
                activity.groupAuth.editGroupNickname -> chat.fromChatGroupNickname?.takeUnless { StringUtils.isEmpty(it) } ?: context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                chat.fromChatGroupNumber != null -> context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                else -> context.getString(R.string.group_member_left)
            }
            activity.groupAuth.showGroupNumber -> {
                if (activity.groupAuth.editGroupNickname) {
                    val groupNickname = chat.fromChatGroupNickname?.takeUnless { StringUtils.isEmpty(it) } ?: context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                    context.getString(R.string.nickname_and_group_nickname).format(chat.fromChatNickname, groupNickname)
                }else{
                    val number = if (chat.fromChatGroupNumber != null) {
                       context.getString(R.string.unknown_number).format(chat.fromChatGroupNumber)
                    } else {
                        context.getString(R.string.group_member_left)
                    }


                    context.getString(R.string.nickname_and_group_nickname).format(chat.fromChatNickname, number)
                }
            }
            else ->  chat.fromChatNickname
        }
    }

    /**
     * Type value returned for messages from other users and matched in onCreateViewHolder. The
     * current user's messages use the literal 0.
     */
    private val viewTypeReceived = 1

    /**
     * Adapter position of the audio item whose progress loop may advance. It starts at -1, which
     * is not a valid list position.
     */
    var playingPosition: Int = -1

    var player: MediaPlayer? = null

    /**
     * Read and cleared by the audio progress runnable in onBindViewHolder. While it is false the
     * loop keeps polling, but the elapsed count and the seek bar stay still.
     */
    var playing: Boolean = false


    /**
     * Counts every item in mList, system banners included, since each one is bound as its own row.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList.isNotEmpty()) {
            val historyItem = mList[position]
            // Ownership is decided by exact string equality. The sender id, formatted by
            // ChatHelper.formatSenderName with "u" and an empty string, is compared against
            // ProfileMyData.id with ".0" replaced by an empty string. Both sides must be
            // normalised this way for the user's own messages to get type 0.
            val senderId = ChatHelper.formatSenderName(historyItem, "u", "")
            if (senderId == StringUtils.replace(ProfileMyData.id, ".0", "")) {
                // If the current user is the sender of a message
                0
            } else {
                // If some other user sent the message
                viewTypeReceived
            }
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Binds one row. A GroupChatViewHolder row is bound entirely by the holder's own bind method,
     * while every other row is a CompactMessageViewHolder filled below. Each branch sets
     * visibility on the views it uses, because recycled holders would otherwise keep the previous
     * item's state. The paging check at the end runs for both holder kinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupChatViewHolder) {
            val hold = holder
            hold.bind(mList[position])
        } else {
            // The cast holds because onCreateViewHolder creates only GroupChatViewHolder and
            // CompactMessageViewHolder. Adding a third holder type would make this line throw
            // ClassCastException.
            val compactConstructor = holder as CompactMessageViewHolder

        val chatItem = mList[position]
        // A recycled holder may still own the progress loop of its previous item. Cancelling it
        // first stops that loop from writing into views that now show a different message. Only
        // the audio branch starts a new loop.
        compactConstructor.progressJob?.cancel()
        // The grid is hidden up front, so only the invitation link branch has to show it again.
        compactConstructor.grid.visibility = View.GONE

        if (chatItem.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
            compactConstructor.msgRoot.visibility = View.VISIBLE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgJoin.visibility = View.GONE
            // Audio rows show only the play bar. Text, picture, video and file views are all
            // hidden.
            compactConstructor.playAudioLayout.visibility = View.VISIBLE
            compactConstructor.msgContent.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.GONE
            compactConstructor.pic.visibility = View.GONE

            // Elapsed playback time in milliseconds, local to this bind, so rebinding the row
            // restarts it at 0.
            val elapsedLong = Ref.LongRef()
            // Refreshes the playback progress while this item is the one playing
            compactConstructor.progressJob = MainScope().launch {
                while (true) {
                    if (playingPosition == compactConstructor.bindingAdapterPosition) {
                        compactConstructor.skbProgress.postDelayed({
                            if (playing) {
                                elapsedLong.element += 100
                                // Reaching or passing the duration resets the row: progress 0,
                                // elapsed 0, the timer back to the full length and the play icon
                                // restored, and the shared playing flag set to false. A duration
                                // of 0 takes this path on the first tick, so the division below
                                // never divides by zero.
                                if (elapsedLong.element >= chatItem.chat.audioDuration) {
                                    compactConstructor.skbProgress.progress = 0
                                    elapsedLong.element = 0
                                    compactConstructor.meterTime.text =
                                        DateUtils.formatElapsedTime(chatItem.chat.audioDuration / 1000)
                                    compactConstructor.playAudioIcon.setImageResource(R.drawable.ic_play_arrow)
                                    playing = false
                                    return@postDelayed
                                }
                                // The percent is computed in Long arithmetic before toInt, so the
                                // multiplication cannot overflow Int. Because the full-duration
                                // case returned above, the result stays within 0 to 99.
                                compactConstructor.skbProgress.progress =
                                    (elapsedLong.element * 100 / chatItem.chat.audioDuration).toInt()
                                compactConstructor.meterTime.text =
                                    DateUtils.formatElapsedTime(elapsedLong.element / 1000)
                            }
                        }, 100)
                    }
                    delay(100)
                }
            }


        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
            compactConstructor.msgRoot.visibility = View.VISIBLE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgJoin.visibility = View.GONE
            compactConstructor.playAudioLayout.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.GONE
            compactConstructor.msgContent.visibility = View.GONE

            // The decrypted, normalised image URL is written into msgContent even though that view
            // was just hidden. The visible image comes from the Fresco controller built below from
            // the same URL.
            compactConstructor.msgContent.text = MediaHelperHolder.helper.normalizeUrl(
                app.util5.AppUtils.decrypt(chatItem.chat.text))

            compactConstructor.pic.visibility = View.VISIBLE
            // A new controller built on each bind replaces whatever image the recycled pic view
            // was showing. setAutoPlayAnimations lets animated images play without a tap.
            val builder = Fresco.newDraweeControllerBuilder()
            val request = MediaHelperHolder.helper.buildImageRequest(
                MediaHelperHolder.helper.normalizeUrl(
                    app.util5.AppUtils.decrypt(chatItem.chat.text))
            )
            builder.setImageRequest(
                request
            )
            builder.setAutoPlayAnimations(true)
            compactConstructor.pic.controller = builder.build()
            // Tapping the picture hands the adapter, the item and this holder to
            // ChatActionClickListener, together with 14.
            compactConstructor.pic.setOnClickListener(
                ChatActionClickListener(
                    this,
                    chatItem,
                    compactConstructor,
                    14
                )
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {

            // Video rows show only the thumbnail frame and its duration. previewFail is reset to
            // hidden on every bind, and the controller listener attached below is given this
            // holder.
            compactConstructor.msgRoot.visibility = View.VISIBLE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgJoin.visibility = View.GONE
            compactConstructor.playAudioLayout.visibility = View.GONE
            compactConstructor.msgContent.visibility = View.GONE
            compactConstructor.pic.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.VISIBLE
            compactConstructor.previewFail.visibility = View.GONE
            val builder = Fresco.newDraweeControllerBuilder()
            builder.setImageRequest(
                MediaHelperHolder.helper.buildImageRequest(
                    MediaHelperHolder.helper.normalizeUrl(
                        chatItem.chat.firstScreen)
                )
            )
            builder.setAutoPlayAnimations(true)
            builder.setControllerListener(ImageRequestListener(1, compactConstructor))
            val controller = builder.build()
            compactConstructor.videoLink.controller = controller
            // videoSeconds is passed in seconds, as formatElapsedTime expects, so 75 becomes
            // 01:15.
            val formattedTime = DateUtils.formatElapsedTime(chatItem.chat.videoSeconds.toLong())
            compactConstructor.videoTime.text = formattedTime
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_JOIN.type) {

            // The join, delete, pin and manager-change rows share one pattern. The message bubble
            // and file views are hidden. ChatHelper.updateBanner receives videoMsg with GONE and
            // msgJoin with VISIBLE, plus a background. formatIntoView then writes the chosen
            // format string into msgJoin, with getSenderLabel as its single argument.
            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE,
                compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.msg_group_join_format),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_DEL.type) {

            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgRoot.visibility = View.GONE
            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.msg_group_delete_format),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_CHAT_PIN.type) {

            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE

            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.pin_msg_format),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_ANTI_SCAM.type) {

            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE

            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, 0
            )
            // This banner passes 0 as the background argument and shows a fixed string, so it does
            // not depend on the sender label.
            compactConstructor.msgJoin.setText(R.string.user_limited_group)
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type) {

            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE

            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.become_admin),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type) {

            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.member_removed_from_admin),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type) {

            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.group_transfer_to),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_FILE.type) {
            // File rows show the icon and the info block. Each carries its own ChatClickListener,
            // built with a different number.
            compactConstructor.msgRoot.visibility = View.VISIBLE
            compactConstructor.fileIcon.visibility = View.VISIBLE
            compactConstructor.fileInfo.visibility = View.VISIBLE
            compactConstructor.msgJoin.visibility = View.GONE
            compactConstructor.playAudioLayout.visibility = View.GONE
            compactConstructor.pic.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.GONE
            compactConstructor.msgContent.visibility = View.GONE

            // The file name is the last path segment of the decrypted, normalised URL, so a URL
            // ending in /docs/report.pdf yields report.pdf. Uri.getLastPathSegment returns null
            // for a URL with no path, and a null name leaves the text view empty.
            val fileName =
                Uri.parse(
                    MediaHelperHolder.helper.normalizeUrl(
                        app.util5.AppUtils.decrypt(chatItem.chat.text)
                    )
                ).lastPathSegment

            compactConstructor.fileName.text = fileName
            // chat.fileSize is the single argument to the format_file_size_msg string. Any unit
            // conversion has to live in that value or in the resource.
            compactConstructor.fileSize.text = AppUtils.formatString(
                arrayOf(chatItem.chat.fileSize),
                1,
                context.getString(R.string.format_file_size_msg),
            )
            compactConstructor.fileInfo.setOnClickListener(
                ChatClickListener(
                    this,
                    chatItem,
                    3
                )
            )
            compactConstructor.fileIcon.setOnClickListener(
                ChatClickListener(
                    this,
                    chatItem,
                    4
                )
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {

            // Call-start rows set msgJoin's visibility and background directly instead of through
            // updateBanner, then format started_call with the sender label.
            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgJoin.visibility = View.VISIBLE
            compactConstructor.msgJoin.setBackgroundResource(R.drawable.bg_time_wrong)
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.started_call),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {

            compactConstructor.msgRoot.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.GONE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgJoin.visibility = View.VISIBLE
            compactConstructor.msgJoin.setBackgroundResource(R.drawable.bg_time_wrong)
            ChatHelper.formatIntoView(
                arrayOf(getSenderLabel(chatItem.chat)),
                1,
                context.getString(R.string.started_video_call),
                "format(...)",
                compactConstructor.msgJoin
            )
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) {

            // Call-finish rows use updateBanner and a fixed string, so no sender is named.
            compactConstructor.msgRoot.visibility = View.GONE
            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            compactConstructor.msgJoin.setText(R.string.exit_call)
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type) {

            compactConstructor.msgRoot.visibility = View.GONE
            ChatHelper.updateBanner(
                compactConstructor.videoMsg, View.GONE, compactConstructor.msgJoin,
                View.VISIBLE, R.drawable.bg_time_wrong
            )
            compactConstructor.msgJoin.setText(R.string.exit_video)
        } else if (chatItem.chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type) {
            compactConstructor.msgRoot.visibility = View.VISIBLE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgJoin.visibility = View.GONE
            compactConstructor.playAudioLayout.visibility = View.GONE
            compactConstructor.pic.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.GONE
            compactConstructor.msgContent.visibility = View.GONE
            // removeAllViews has to run before inflating, because the grid of a recycled holder
            // still holds the cards of its previous item. Without it, cards would pile up across
            // binds.
            compactConstructor.grid.visibility = View.VISIBLE
            compactConstructor.grid.removeAllViews()
            // The TypeToken subclass keeps the generic element type at runtime. Gson needs that
            // type to build ModelLinkMsgItem objects instead of plain maps.
            val type: Type = object : TypeToken<ArrayList<ModelLinkMsgItem>>() {}.type
            val linkMsgItemList: ArrayList<ModelLinkMsgItem> =
                Gson().fromJson(ChatHelper.getMessageText(chatItem), type)
            // One card is inflated and appended per link item, in list order. An empty JSON array
            // leaves the grid visible but empty.
            for (j in linkMsgItemList.indices) {
                val view = View.inflate(context, R.layout.bottom_sheet_link_chat, null)
                val groupIconPic: SimpleDraweeView = view.findViewById(R.id.userProfilePic)
                val initialCard: CardView = view.findViewById(R.id.card)
                val initialText: TextView = view.findViewById(R.id.nameFirst)
                val groupIcon = linkMsgItemList[j].groupIcon
                // Follows the same avatar rule as the other initial cards. A non-empty groupIcon
                // is loaded; otherwise the card shows the first code point of groupName on a
                // colour derived from groupName.
                if (groupIcon != null && !StringUtils.isEmpty(groupIcon)) {
                    initialCard.visibility = View.GONE
                    groupIconPic.visibility = View.VISIBLE
                    groupIconPic.setImageURI(
                        MediaHelperHolder.helper.normalizeUrl(
                            linkMsgItemList[j].groupIcon
                        )
                    )
                } else {
                    initialCard.visibility = View.VISIBLE
                    groupIconPic.visibility = View.GONE
                    val chars = Character.toChars(linkMsgItemList[j].groupName.codePointAt(0))
                    initialText.text = String(chars)
                    initialText.setBackgroundColor(
                        Color.parseColor(
                            MediaHelperHolder.helper.stringToColor(
                                linkMsgItemList[j].groupName
                            )
                        )
                    )
                }
                val groupName: TextView = view.findViewById(R.id.groupName)
                groupName.setTextColor(context.getColor(android.R.color.white))
                groupName.text = linkMsgItemList[j].groupName
                val linkClick: LinearLayout = view.findViewById(R.id.linkClick)
                linkClick.setOnClickListener(GroupPageClickListener(13))
                compactConstructor.grid.addView(view)
            }
        } else {
            // Any chatType not matched above is shown as text, with @-mentions highlighted.
            compactConstructor.msgRoot.visibility = View.VISIBLE
            compactConstructor.fileIcon.visibility = View.GONE
            compactConstructor.fileInfo.visibility = View.GONE
            compactConstructor.msgJoin.visibility = View.GONE
            compactConstructor.playAudioLayout.visibility = View.GONE
            compactConstructor.pic.visibility = View.GONE
            compactConstructor.videoMsg.visibility = View.GONE
            compactConstructor.msgContent.visibility = View.VISIBLE
            // The SpannableString wraps the original text with its line breaks. Only the copy used
            // for splitting has its line separators replaced by spaces, so a mention at the start
            // of a line is still split off as its own word.
            val ss = SpannableString(ChatHelper.getMessageText(chatItem))
            val strArray: Array<String> =
                StringUtils.split(
                    StringUtils.replace(
                        ChatHelper.getMessageText(chatItem),
                        System.lineSeparator(),
                        " "
                    ), " "
                ).toTypedArray()
            val members = ArrayList<String>()

            // Each word containing @ adds "@" plus StringUtils.getTagName of that word to members,
            // and duplicates are kept. Example: "hi @bob" followed by a line break and "@amy"
            // splits into hi, @bob and @amy, so two entries are added.
            for (i in strArray.indices) {
                if (StringUtils.contains(strArray[i], "@", false)) members.add(
                    "@" + StringUtils.getTagName(
                        strArray[i]
                    )
                )
            }

            val ids = ArrayList<String>()

            for (i in members.indices) {
                ids.add(activity.getMemberIdByUsername(StringUtils.replace(members[i], "@", "")))
            }

            // This branch never sets msgContent.text directly. The spannable and the mention list
            // go to highlightTags along with the target view.
            MediaHelperHolder.helper.highlightTags(ss, members, compactConstructor.msgContent)
        }

        // --- Reply chat logic ---
        val replyChat = chatItem.replyChat
        val m_Line = compactConstructor.line
        val relativeLayout = compactConstructor.replyBlock
        // Rows without a reply hide both the reply block and its separator line. Because holders
        // are recycled, this reset is what clears a previous item's reply.
        if (replyChat == null) {
            relativeLayout.visibility = View.GONE
            m_Line.visibility = View.GONE
        } else {
            // --- Reply header/details ---
            relativeLayout.visibility = View.VISIBLE
            m_Line.visibility = View.VISIBLE
            // The whole reply block is clickable through a ChatClickListener built with 5.
            relativeLayout.setOnClickListener(
                ChatClickListener(
                    this,
                    chatItem,
                    5
                )
            )

            // --- Reply sender name + avatar ---
            if (StringUtils.replace(chatItem.replyChat.fromChatId, "u", "") == StringUtils.replace(ProfileMyData.id, ".0", "")) {
                // Reply is from me
                val mItem: GroupMemberItem? = activity.findMemberById(
                    StringUtils.replace(
                        chatItem.replyChat.fromChatId, "u", ""
                    )
                )
                // A reply counts as the user's own under the same id test getItemViewType uses for
                // whole messages. Even for the user's own reply, the label still goes through
                // getReplySenderLabel, so the groupAuth rules apply to oneself too.
                compactConstructor.replyChatName.text = getReplySenderLabel(chatItem.replyChat)

                when {
                    // The user's own avatar is ProfileMyData.icon when set. When the icon is
                    // empty, an initial card takes its letter from the member record for ordinary
                    // members and from the outer message's fromChatNickname for others. The
                    // default picture is used when user info may not be viewed.
                    activity.canViewUserInfo() -> {
                        if (StringUtils.isEmpty(ProfileMyData.icon)) {
                            compactConstructor.card.visibility = View.VISIBLE
                            compactConstructor.replyContactPic.visibility = View.GONE
                            if (activity.isOrdinaryMember()) {
                                val itemValue = mItem?.displayName
                                if (itemValue != null && !StringUtils.isEmpty(itemValue)) {
                                    val chars = Character.toChars(itemValue.codePointAt(0))
                                    ChatHelper.setTextFromChars(chars, compactConstructor.nameFirst)
                                    compactConstructor.nameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            MediaHelperHolder.helper.stringToColor(itemValue)
                                        )
                                    )
                                } else {
                                    // Reached when displayName is null or empty. The member
                                    // record's username then supplies the letter, and mItem and
                                    // its username have to be non-null for the !! to pass.
                                    val username = mItem?.username

                                    val chars = Character.toChars(
                                        username!!.codePointAt(0)
                                    )
                                    ChatHelper.setTextFromChars(chars, compactConstructor.nameFirst)
                                    compactConstructor.nameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            MediaHelperHolder.helper.stringToColor(username)
                                        )
                                    )
                                }
                            } else {
                                // The letter comes from chatItem.chat, the outer message, not from
                                // replyChat. In a compact row built from type 0, that is the
                                // current user's own message.
                                val chars =
                                    if (chatItem.chat.fromChatNickname.isEmpty()) CharArray(0) else
                                    Character.toChars(chatItem.chat.fromChatNickname.codePointAt(0))
                                ChatHelper.setTextFromChars(chars, compactConstructor.nameFirst)
                                compactConstructor.nameFirst.setBackgroundColor(
                                    Color.parseColor(
                                        MediaHelperHolder.helper.stringToColor(
                                            chatItem.chat.fromChatNickname
                                        )
                                    )
                                )
                            }
                        } else {
                            compactConstructor.card.visibility = View.GONE
                            compactConstructor.replyContactPic.visibility = View.VISIBLE
                            // The user's own non-empty profile icon is loaded after normalizeUrl,
                            // the same way other users' icons are loaded below.
                            compactConstructor.replyContactPic.setImageURI(
                                MediaHelperHolder.helper.normalizeUrl(
                                    ProfileMyData.icon
                                )
                            )
                        }
                    }

                    else -> {
                        compactConstructor.card.visibility = View.GONE
                        compactConstructor.replyContactPic.visibility = View.VISIBLE
                        compactConstructor.replyContactPic.setActualImageResource(R.drawable.ic_user_profile_pic)
                    }
                }

            } else {
                // Reply is from someone else
                val mItem: GroupMemberItem? = activity.findMemberById(
                    StringUtils.replace(
                        chatItem.replyChat.fromChatId, "u", ""
                    )
                )
                // A reply from someone else needs that person's member record. Without it, the
                // header falls back to group_member_left and the default picture, and the
                // customer-service icon is hidden.
                if (mItem != null) {
                    compactConstructor.replyChatName.text = getReplySenderLabel(chatItem.replyChat)
                    // When user info may be viewed, an empty icon and a null icon both lead to the
                    // initial card. Only a non-empty icon is loaded as a picture.
                    if (mItem.icon != null) {
                        when {
                            activity.canViewUserInfo() -> {
                                if (StringUtils.isEmpty(
                                        mItem.icon
                                    )
                                ) {
                                    compactConstructor.card.visibility = View.VISIBLE
                                    compactConstructor.replyContactPic.visibility = View.GONE
                                    // Ordinary members see the initial of the member's
                                    // displayName, and other viewers the initial of the reply's
                                    // fromChatNickname. An empty source leaves the letter empty.
                                    if (activity.isOrdinaryMember()) {
                                        val chars = if (mItem.displayName.isEmpty()) CharArray(0) else Character.toChars(
                                            mItem.displayName.codePointAt(
                                                0
                                            )
                                        )
                                        ChatHelper.setTextFromChars(chars, compactConstructor.nameFirst)
                                        compactConstructor.nameFirst.setBackgroundColor(
                                            Color.parseColor(
                                                MediaHelperHolder.helper.stringToColor(mItem.displayName)
                                            )
                                        )
                                    } else {
                                        val chars = if (chatItem.replyChat.fromChatNickname.isEmpty()) CharArray(0) else Character.toChars(
                                            chatItem.replyChat.fromChatNickname.codePointAt(
                                                0
                                            )
                                        )
                                        ChatHelper.setTextFromChars(chars, compactConstructor.nameFirst)
                                        compactConstructor.nameFirst.setBackgroundColor(
                                            Color.parseColor(
                                                MediaHelperHolder.helper.stringToColor(
                                                    chatItem.replyChat.fromChatNickname
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    compactConstructor.card.visibility = View.GONE
                                    compactConstructor.replyContactPic.visibility = View.VISIBLE
                                    compactConstructor.replyContactPic.setImageURI(
                                        MediaHelperHolder.helper.normalizeUrl(
                                            mItem.icon
                                        )
                                    )
                                }
                            }

                            else -> {
                                compactConstructor.card.visibility = View.GONE
                                compactConstructor.replyContactPic.visibility = View.VISIBLE
                            compactConstructor.replyContactPic.setActualImageResource(R.drawable.ic_user_profile_pic)
                            }
                        }
                    } else {
                        when {
                            activity.canViewUserInfo() -> {
                                compactConstructor.card.visibility = View.VISIBLE
                                compactConstructor.replyContactPic.visibility = View.GONE

                                if (activity.isOrdinaryMember()) {
                                    val chars = if (mItem.displayName.isEmpty()) CharArray(0) else Character.toChars(
                                        mItem.displayName.codePointAt(
                                            0
                                        )
                                    )
                                    ChatHelper.setTextFromChars(chars, compactConstructor.nameFirst)
                                    compactConstructor.nameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            MediaHelperHolder.helper.stringToColor(mItem.displayName)
                                        )
                                    )
                                } else {
                                    val chars = if (chatItem.replyChat.fromChatNickname.isEmpty()) CharArray(0) else Character.toChars(
                                        chatItem.replyChat.fromChatNickname.codePointAt(
                                            0
                                        )
                                    )
                                    ChatHelper.setTextFromChars(chars, compactConstructor.nameFirst)
                                    compactConstructor.nameFirst.setBackgroundColor(
                                        Color.parseColor(
                                            MediaHelperHolder.helper.stringToColor(
                                                chatItem.replyChat.fromChatNickname
                                            )
                                        )
                                    )
                                }
                            }

                            else -> {
                                // Viewers who may not view user info always get the placeholder,
                                // whether or not the member has an icon.
                                compactConstructor.card.visibility = View.GONE
                                compactConstructor.replyContactPic.visibility = View.VISIBLE
                                compactConstructor.replyContactPic.setActualImageResource(R.drawable.ic_user_profile_pic)
                            }
                        }
                    }
                    // This is set on every bind that finds a member, so the icon never lingers
                    // from a previous row.
                    compactConstructor.replyServiceIcon.visibility =
                        if (mItem.isCustomerService) View.VISIBLE else View.GONE
                } else {
                    compactConstructor.replyChatName.setText(R.string.group_member_left)
                    compactConstructor.card.visibility = View.GONE
                    compactConstructor.replyContactPic.visibility = View.VISIBLE
                    compactConstructor.replyContactPic.setActualImageResource(R.drawable.ic_user_profile_pic)
                    compactConstructor.replyServiceIcon.visibility = View.GONE
                }
            }

            // --- Reply content / thumbnails ---
            if (chatItem.replyChat.chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                // Reply preview by type: images load the decrypted reply text as a picture and
                // videos load their firstScreen. Audio shows the voice_message label, and files
                // show the last path segment of their decrypted URL. Every other type shows the
                // decrypted text.
                compactConstructor.replyPic.visibility = View.VISIBLE
                with(ChatUtils) { compactConstructor.replyPic.loadImage(
                    app.util5.AppUtils.decrypt(chatItem.replyChat.text)
                ) }
                compactConstructor.replyMsg.visibility = View.GONE
            } else if (chatItem.replyChat.chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                compactConstructor.replyPic.visibility = View.VISIBLE
                with(ChatUtils) { compactConstructor.replyPic.loadImage(chatItem.replyChat.firstScreen) }

                compactConstructor.replyMsg.visibility = View.GONE
            } else if (chatItem.replyChat.chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                compactConstructor.replyPic.visibility = View.GONE

                compactConstructor.replyMsg.visibility = View.VISIBLE
                compactConstructor.replyMsg.setText(R.string.voice_message)
            } else if (chatItem.replyChat.chatType == EnumChatType.SRV_GROUP_FILE.type) {
                compactConstructor.replyPic.visibility = View.GONE
                compactConstructor.replyMsg.visibility = View.VISIBLE
                // Uses the same name extraction as the file branch above, so a reply to report.pdf
                // previews as report.pdf.
                compactConstructor.replyMsg.text = Uri.parse(
                    MediaHelperHolder.helper.normalizeUrl(
                        app.util5.AppUtils.decrypt(chatItem.replyChat.text)
                    )
                ).lastPathSegment
            } else {
                compactConstructor.replyPic.visibility = View.GONE
                compactConstructor.replyMsg.visibility = View.VISIBLE
                compactConstructor.replyMsg.text = app.util5.AppUtils.decrypt(chatItem.replyChat.text)
            }
        }
        
            // The tick reflects isRead: the double tick when read, the single done icon otherwise.
            if (chatItem.isRead) {
                compactConstructor.sentIcon.setImageResource(R.drawable.ic_double_tick)
            } else {
                compactConstructor.sentIcon.setImageResource(R.drawable.ic_done)
            }
            
            // sendTime is converted to Long before formatting. formatTime here and formatShortDate
            // below both read this same value.
            compactConstructor.msgTime.text =
                MediaHelperHolder.helper.formatTime(chatItem.sendTime.toLong())
            
            // Only an item flagged isDateFirstItem shows the date header. The flag is read from
            // the item as stored and is not recomputed here when neighbouring items change.
            if (chatItem.isDateFirstItem) {
                compactConstructor.msgDate.text = MediaHelperHolder.helper.formatShortDate(
                    chatItem.sendTime.toLong()
                )
                compactConstructor.dateLayout.visibility = View.VISIBLE
            } else {
                compactConstructor.dateLayout.visibility = View.GONE
            }
            // The selection checkbox is hidden on every bind of a compact row.
            compactConstructor.selectCheckBox.visibility = View.GONE
        }
        
        // Load older history once the list is scrolled halfway through a full page
        if (mList.size >= 50) if (position == 25) {
            // Triggers when position 25 is bound and the list holds at least 50 items; a list of
            // 49 never triggers it. Each such bind calls loadHistory again with the historyId of
            // the current first item, and nothing here records an earlier call.
            val historyId = mList[0].historyId
            activity.loadHistory(historyId)
        }
    }

    /**
     * Type 0 gets a compact holder with the bottom_sheet_group_chat_msg_sent layout, and
     * viewTypeReceived gets a GroupChatViewHolder with activity_chat_message. Any other value
     * falls back to a compact holder with item_group_msg_sent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) CompactMessageViewHolder(
            this,
            AppUtils.inflateView(
                context,
                R.layout.bottom_sheet_group_chat_msg_sent,
                parent,
                false,
            )
        )
        else if (viewType == viewTypeReceived) return GroupChatViewHolder(
            this,
            AppUtils.inflateView(
                context,
                R.layout.activity_chat_message,
                parent,
                false,
            )
        )
        else CompactMessageViewHolder(
            this,
            AppUtils.inflateView(
                context,
                R.layout.item_group_msg_sent,
                parent,
                false,
            )
        )
    }
}

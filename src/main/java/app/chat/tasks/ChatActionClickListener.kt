/*
 * Routes taps from chat dialogs, member lists, media grids and message rows to one action picked
 * by the kind number, so one listener class serves many screens. Each branch casts payload, host
 * and extra to the types it expects, so a listener built with the wrong objects for its kind
 * throws ClassCastException on the first tap. Most dialog branches end by dismissing the
 * AlertDialog held in extra. Row branches read the holder's bindingAdapterPosition, stop on
 * NO_POSITION, then pass the row's history id, shared transition view, position and send time to
 * the hosting screen's picture viewer.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChatHelper
import app.chat.history.ChatHistoryViewHolder
import app.chat.history.GroupPinnedSentViewHolder
import app.chat.history.PrivatePinnedSentViewHolder
import app.chat.history.CompactMessageViewHolder
import app.chat.history.GroupPinnedReceivedViewHolder
import app.chat.history.GroupChatAdapter
import app.chat.history.GroupChatViewHolder
import app.chat.history.HistoryAdapter
import app.chat.history.MediaAdapter
import app.chat.history.MediaViewHolder
import app.chat.history.AssistantSentViewHolder
import app.chat.history.PinHistoryAdapter
import app.chat.history.PinnedMessageHolder
import app.forward.MultiTypeAdapter
import app.group.mute.GroupWordAddTask
import com.py.hichat.models.SettingPrompt
import app.group.mute.GroupWordSettingFragment
import com.melvora.data.media.MiMedia
import app.util5.AppUtils
import app.util5.ChatUtils
import app.voip.group.ParticipantViewHolder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.ContactItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several chat screens; [kind] selects the action and
 * [payload], [host] and [extra] carry the objects that action works on.
 */
class ChatActionClickListener(
    val payload: Any?,
    val host: Any?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Shortcut for the mention action: it puts the history item in payload, the group chat page in
     * host and the dialog in extra, which is the order branch 1 casts them in.
     */
    constructor(activity: ActivityGroupChatPage, historyItem: HistoryItem, dialog: AlertDialog) :
            this(
                payload = historyItem,
                host = activity,
                extra = dialog,
                kind = 1
            )

    override fun onClick(view: View) {
        // Which slot holds which object differs by kind. Branch 4 reads the screen from payload
        // and the message from host, the reverse of branch 1, and any kind without its own branch,
        // 7 included, falls into the final else.
        when (kind) {
            0 -> {
                val activity: ActivityGroupChatPage = host as ActivityGroupChatPage
                val selectedMember: GroupMemberItem = payload as GroupMemberItem
                val dialog: AlertDialog = extra as AlertDialog
                // Opens the contact info screen for the tapped member. Most ContactItem arguments
                // are fixed values; only id, username, name, customer-service flag, icon, post
                // ban, manager and admin flags and the page's groupId come from the member.
                ChatUtils.startActivityWithExtras(
                    context = activity,
                    targetActivity = ActivityContactInfo::class.java,
                    bundle = bundleOf(
                        "KEY_CONTACT_ITEM" to ContactItem(
                            "", "",
                            selectedMember.memberId,
                            selectedMember.username,
                            selectedMember.name,
                            selectedMember.isCustomerService, selectedMember.icon,
                            false, true,
                            true, null, null,
                            SettingPrompt(), false, "", false, false, false,
                            selectedMember.isBanPost,
                            selectedMember.isManager, selectedMember.isAdmin,
                            activity.groupId, null, false, false, null, false
                        )
                    )
                )
                // The dismissal runs only after the launch call returns, so if a cast or the
                // launch throws, the dialog stays open.
                dialog.dismiss()
            }

            1 -> {
                val groupItem: ActivityGroupChatPage = host as ActivityGroupChatPage
                val historyItem: HistoryItem = payload as HistoryItem
                val alertDialog: AlertDialog = extra as AlertDialog
                val chat: Chat = historyItem.chat
                // Mention text rules: if group numbers are shown and nickname editing is on, the
                // group nickname is used, falling back to the formatted number. If numbers are
                // shown but editing is off, only the formatted number is used. If numbers are
                // hidden, the account nickname is used.
                if (groupItem.groupAuth.showGroupNumber) {
                    if (groupItem.groupAuth.editGroupNickname) {
                        // Example: a null group nickname with group number 42 inserts the format
                        // string filled with 42, while a nickname such as Ann is inserted
                        // unchanged.
                        groupItem.insertMention(
                            if (chat.fromChatGroupNickname == null) String.format(
                                groupItem.getString(R.string.group_anonymous_member_number_format),
                                chat.fromChatGroupNumber
                            ) else chat.fromChatGroupNickname!!
                        )
                    } else if (chat.fromChatGroupNumber != null) {
                        // Reached only when editing is off and the number is not null. If the
                        // number is null, nothing is inserted.
                        groupItem.insertMention(
                            String.format(
                                groupItem.getString(R.string.group_anonymous_member_number_format),
                                chat.fromChatGroupNumber
                            )
                        )
                    }
                } else {
                    groupItem.insertMention(chat.fromChatNickname)
                }
                // This runs on every path through the branch, including the one that inserted no
                // mention.
                alertDialog.dismiss()
            }

            2 -> {
                val stream: ActivityGroupPinMsg = host as ActivityGroupPinMsg
                val chatText: String = payload as String
                val dialog: AlertDialog = extra as AlertDialog
                // Copies the text passed in payload, using the pin message screen as the Context,
                // then closes the dialog.
                ChatUtils.copyToClipboard(stream, chatText)
                dialog.dismiss()
            }

            3 -> {
                val groupItem: GroupMemberItem = payload as GroupMemberItem
                val activity: ActivityGroupStream = host as ActivityGroupStream
                val dialog: AlertDialog = extra as AlertDialog
                // The same contact launch as branch 0, except the member comes from payload, the
                // screen comes from host, and the group id is taken from the stream screen.
                ChatUtils.startActivityWithExtras(
                    context = activity,
                    targetActivity = ActivityContactInfo::class.java,
                    bundle = bundleOf(
                        "KEY_CONTACT_ITEM" to ContactItem(
                            "", "",
                            groupItem.memberId,
                            groupItem.username,
                            groupItem.name,
                            groupItem.isCustomerService, groupItem.icon,
                            false, true,
                            true, null, null,
                            SettingPrompt(), false, "", false, false, false,
                            groupItem.isBanPost,
                            groupItem.isManager, groupItem.isAdmin,
                            activity.groupId, null, false, false, null, false
                        )
                    )
                )
                dialog.dismiss()
            }

            4 -> {
                val groupItem: ActivityGroupStream = payload as ActivityGroupStream
                val historyItem: HistoryItem = host as HistoryItem
                val alertDialog: AlertDialog = extra as AlertDialog
                val chat: Chat = historyItem.chat
                // Applies the mention rules of branch 1 to the stream screen's groupAuth and
                // insertMention.
                if (groupItem.groupAuth.showGroupNumber) {
                    if (groupItem.groupAuth.editGroupNickname) {
                        groupItem.insertMention(
                            if (chat.fromChatGroupNickname == null) String.format(
                                groupItem.getString(R.string.group_anonymous_member_number_format),
                                chat.fromChatGroupNumber
                            ) else chat.fromChatGroupNickname!!
                        )
                    } else if (chat.fromChatGroupNumber != null) {
                        groupItem.insertMention(
                            String.format(
                                groupItem.getString(R.string.group_anonymous_member_number_format),
                                chat.fromChatGroupNumber
                            )
                        )
                    }
                } else {
                    groupItem.insertMention(chat.fromChatNickname)
                }
                alertDialog.dismiss()
            }

            5 -> {
                val groupItem: GroupWordFragment = host as GroupWordFragment
                val dialog: AlertDialog = extra as AlertDialog
                val wordInput: EditText = payload as EditText

                // Rejects input that contains a space character or is empty. The toast is shown
                // and the dialog stays open so the user can edit the word. Only the plain space is
                // checked, so tabs and other whitespace are accepted.
                if (wordInput.text.toString().contains(" ") || wordInput.text.isNullOrEmpty()) {
                    groupItem.showToast(groupItem.getString(R.string.group_set_word_error))
                } else {
                    // Add the new word
                    groupItem.words.add(wordInput.text.toString())

                    val wordList = groupItem.selectedContacts
                    // The word goes into both words and selectedContacts, with no duplicate check.
                    // Only selectedContacts is copied to the creating activity and given to the
                    // adapter below.
                    wordList.add(wordInput.text.toString())

                    // Update wordList in ActivityCreateGroup
                    groupItem.listener?.let { listener ->
                        val activity = listener as ActivityCreateGroup
                        // Clearing and then calling addAll replaces the contents of the activity's
                        // existing list object instead of assigning a new list. When listener is
                        // null, the activity step is skipped and only the fragment's lists change.
                        activity.wordList.clear()
                        activity.wordList.addAll(wordList)
                    }

                    groupItem.mCreateGroupWordListRecyclerViewAdapter.apply {
                        // setOriList followed by notifyDataSetChanged redraws the whole word list,
                        // because the insertion is not reported as a single item change.
                        setOriList(wordList)
                        notifyDataSetChanged()
                    }

                    // The dialog closes only after a valid word has been stored. Rejected input
                    // keeps it open.
                    dialog.dismiss()
                }
            }

            6 -> {
                val holder: ParticipantViewHolder = payload as ParticipantViewHolder
                val activity: ActivityZegoGroup = extra as ActivityZegoGroup
                val adapter: MultiTypeAdapter = host as MultiTypeAdapter
                // Logs at error level before the position check, so NO_POSITION (-1) can appear in
                // this log.
                Log.e("imgKick", holder.bindingAdapterPosition.toString())
                // A holder that is being removed or is not yet bound reports NO_POSITION, and
                // using it as an index into the data list would throw.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // data is treated as an untyped list, and each element is cast to GroupVideoUser
                // where it is used, so a non-user entry at this position throws.
                val users = adapter.data as ArrayList<*>
                // Admins cannot be removed; managers only by an admin
                if (!(users[holder.bindingAdapterPosition] as GroupVideoUser).mIsAdmin) {
                    if ((users[holder.bindingAdapterPosition] as GroupVideoUser).mIsManager) {
                        // The caller's own rights come from activity.mMemberItem, not from the
                        // tapped row. A manager row is acted on only when that member is an admin,
                        // and otherwise the tap does nothing.
                        if (activity.mMemberItem.isAdmin) {
                            activity.endMemberCallIfAllowed(users[holder.bindingAdapterPosition] as GroupVideoUser)
                        }
                    } else {
                        // Ordinary participants, who are neither admin nor manager, are passed on
                        // whatever the caller's role is.
                        activity.endMemberCallIfAllowed(users[holder.bindingAdapterPosition] as GroupVideoUser)
                    }
                }
            }

            8 -> {
                val groupItem: GroupWordSettingFragment = host as GroupWordSettingFragment
                val dialog: AlertDialog = extra as AlertDialog
                val wordInput: EditText = payload as EditText

                // Uses the same space and empty check as branch 5, with the same toast and the
                // dialog left open.
                if (wordInput.text.toString().contains(" ") || wordInput.text.isNullOrEmpty()) {
                    groupItem.showToast(groupItem.getString(R.string.group_set_word_error))
                } else {
                    val word = wordInput.text.toString()
                    val listener = groupItem.listener
                    // The add request starts only when a listener exists and reports a group id.
                    // Otherwise the dialog closes without adding the word or showing progress.
                    if (listener != null && (listener as ActivityGroupPermission).currentGroupId() != null) {
                        // The progress dialog is shown on the main thread before the coroutine is
                        // launched.
                        groupItem.showProgressDialog()
                        // Each tap creates a new CoroutineScope on Dispatchers.Main that is not
                        // tied to the fragment, and the word captured above is handed to
                        // GroupWordAddTask.
                        CoroutineScope(Dispatchers.Main).launch { GroupWordAddTask(groupItem, word).invokeSuspend() }
                    }
                    // The dismissal runs right after launch returns and does not wait for the task
                    // to finish.
                    dialog.dismiss()
                }
            }

            9 -> {
                val historyAdapter: HistoryAdapter = payload as HistoryAdapter
                val historyItem: HistoryItem = host as HistoryItem
                val holder: ChatHistoryViewHolder = extra as ChatHistoryViewHolder
                // The fragment comes from the adapter's host property, not from the listener's own
                // fields, so the adapter must be hosted by an AssistantChatFragment.
                val chatFragment: AssistantChatFragment = historyAdapter.host as AssistantChatFragment
                // The check comes before any indexing, because the timestamp below is read from
                // historyAdapter.items at this position.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // The viewer key is chatId with a u prefix, so chatId 25 gives u25. The send time
                // comes from the adapter item at the holder's current position, not from
                // historyItem, and a non-numeric value such as abc becomes 0L.
                chatFragment.openPictureViewer(
                    "u" + chatFragment.chatId,
                    historyItem.chat.historyId, holder.transformationLayout,
                    holder.bindingAdapterPosition, historyAdapter.owner as String,
                    ChatHelper.getDisplayText(historyItem),
                    (historyAdapter.items[holder.bindingAdapterPosition] as HistoryItem).sendTime.toLongOrNull() ?: 0L
                )
            }

            10 -> {
                val historyAdapter: HistoryAdapter = payload as HistoryAdapter
                val historyItem: HistoryItem = host as HistoryItem
                val holder: AssistantSentViewHolder = extra as AssistantSentViewHolder
                val chatFragment: AssistantChatFragment = historyAdapter.host as AssistantChatFragment
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // Does the same as branch 9, but for rows bound by AssistantSentViewHolder.
                chatFragment.openPictureViewer(
                    "u" + chatFragment.chatId,
                    historyItem.chat.historyId, holder.transformationLayout,
                    holder.bindingAdapterPosition, historyAdapter.owner as String,
                    ChatHelper.getDisplayText(historyItem),
                    (historyAdapter.items[holder.bindingAdapterPosition] as HistoryItem).sendTime.toLongOrNull() ?: 0L
                )
            }

            11 -> {
                val holder: GroupPinnedReceivedViewHolder = payload as GroupPinnedReceivedViewHolder
                val historyAdapter: PinHistoryAdapter = host as PinHistoryAdapter
                val historyItem: ModelPinHistory = extra as ModelPinHistory
                // Both the holder position and the timestamp lookup use bindingAdapterPosition, so
                // a tap on a detached row does nothing.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val chatActivity: ActivityGroupPinMsg = historyAdapter.activity
                    // Group pinned entry: the chat text is decrypted and then passed through
                    // normalizeUrl before it goes to the viewer. The timestamp is the adapter
                    // item's sendTimestamp, used without parsing.
                    chatActivity.openPictureViewer(
                        chatActivity.chatId,
                        historyItem.chat.historyId,
                        holder.transformationLayout,
                        holder.bindingAdapterPosition,
                        historyAdapter.activity.chatName,
                        true,
                        ChatUtils.normalizeUrl(AppUtils.decrypt(historyItem.chat.text)),
                        "",
                        true,
                        "",
                        historyAdapter.items[holder.bindingAdapterPosition].sendTimestamp
                    )
                }
            }

            12 -> {
                val holder: GroupPinnedSentViewHolder = payload as GroupPinnedSentViewHolder
                val historyAdapter: PinHistoryAdapter = host as PinHistoryAdapter
                val historyItem: ModelPinHistory = extra as ModelPinHistory
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val chatActivity: ActivityGroupPinMsg = historyAdapter.activity
                    // Same call as branch 11. This holder exposes its shared view as
                    // transformation instead of transformationLayout.
                    chatActivity.openPictureViewer(
                        chatActivity.chatId,
                        historyItem.chat.historyId,
                        holder.transformation,
                        holder.bindingAdapterPosition,
                        historyAdapter.activity.chatName,
                        true,
                        ChatUtils.normalizeUrl(AppUtils.decrypt(historyItem.chat.text)),
                        "",
                        true,
                        "",
                        historyAdapter.items[holder.bindingAdapterPosition].sendTimestamp
                    )
                }
            }

            13 -> {
                val historyAdapter: GroupChatAdapter = payload as GroupChatAdapter
                val historyItem: HistoryItem = host as HistoryItem
                val holder: GroupChatViewHolder = extra as GroupChatViewHolder
                val streamActivity: ActivityGroupStream = historyAdapter.activity
                val groupId = streamActivity.groupId
                val historyId = historyItem.chat.historyId
                val transformation = holder.transformationLayout
                // pos and itemPosition read the same bindingAdapterPosition before the check. The
                // return below exits before either value is used.
                val pos: Int = holder.bindingAdapterPosition
                val caption = historyAdapter.activity.groupName
                val displayText = ChatHelper.getDisplayText(historyItem)
                val itemPosition: Int = holder.bindingAdapterPosition
                if (itemPosition == RecyclerView.NO_POSITION) return
                // Parsing example: a sendTime of 12345 gives 12345L, and any non-numeric text
                // gives 0L. The value comes from mList at the checked position.
                val timestamp: Long = (historyAdapter.mList[itemPosition] as HistoryItem).sendTime.toLongOrNull() ?: 0L
                // The group id goes in the slot where the pinned screens pass chatId, and the
                // group name is used as the caption.
                streamActivity.openPictureViewer(
                    groupId,
                    historyId,
                    transformation,
                    pos,
                    caption,
                    true,
                    displayText,
                    "",
                    true,
                    "",
                    timestamp
                )
            }

            14 -> {
                val historyAdapter: GroupChatAdapter = payload as GroupChatAdapter
                val historyItem: HistoryItem = host as HistoryItem
                val holder: CompactMessageViewHolder = extra as CompactMessageViewHolder
                val streamActivity: ActivityGroupStream = historyAdapter.activity
                val groupId = streamActivity.groupId
                val historyId = historyItem.chat.historyId
                val transformation = holder.transformationLayout
                val pos: Int = holder.bindingAdapterPosition
                val caption = historyAdapter.activity.groupName
                val displayText = ChatHelper.getDisplayText(historyItem)
                val itemPosition: Int = holder.bindingAdapterPosition
                // Same guard and viewer call as branch 13, for rows bound by
                // CompactMessageViewHolder.
                if (itemPosition == RecyclerView.NO_POSITION) return
                val timestamp: Long = (historyAdapter.mList[itemPosition] as HistoryItem).sendTime.toLongOrNull() ?: 0L
                streamActivity.openPictureViewer(
                    groupId,
                    historyId,
                    transformation,
                    pos,
                    caption,
                    true,
                    displayText,
                    "",
                    true,
                    "",
                    timestamp
                )
            }

            15 -> {
                val adapter: MediaAdapter = payload as MediaAdapter
                val item: MiMedia = host as MiMedia
                val holder: MediaViewHolder = extra as MediaViewHolder

                // Membership relies on MiMedia equality, so an equal item that is already selected
                // counts as selected and is removed by the tap.
                val isAlreadySelected = adapter.selectedItems.contains(item)

                if (isAlreadySelected) {
                    adapter.selectedItems.remove(item)
                } else {
                    // Example: with maxSelection 9 and nine items already selected, tapping a
                    // tenth item shows the limit toast and leaves the selection unchanged.
                    if (adapter.selectedItems.size < adapter.maxSelection) {
                        adapter.selectedItems.add(item)
                    } else {
                        Toast.makeText(holder.itemView.context,
                            "最多只能选择 ${adapter.maxSelection} 张",
                            Toast.LENGTH_SHORT).show()
                    }
                }

                // Runs in all three outcomes (removed, added, refused), so the whole grid redraws
                // even after a refused tap.
                adapter.notifyDataSetChanged()
                // The callback gets the tapped item and the selection size after the change. In
                // the refused example above it still reports 9, even though that item was not
                // added.
                adapter.onItemSelected.invoke(item, adapter.selectedItems.size)
            }


            16 -> {
                val holder: PinnedMessageHolder = payload as PinnedMessageHolder
                val adapter: HistoryAdapter = host as HistoryAdapter
                val pinItem: ModelPinHistory = extra as ModelPinHistory
                // One-to-one pinned list: the activity comes from adapter.host and is cast again
                // below for the chat name, so that host must be an ActivityPinMsg.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val activity: ActivityPinMsg = adapter.host as ActivityPinMsg
                    // The text goes through the same decrypt and normalizeUrl steps as the group
                    // pin branches, but the sixth argument is false where branches 11 to 14 pass
                    // true.
                    activity.openPictureViewer(
                        activity.chatId,
                        pinItem.chat.historyId,
                        holder.transformationLayout,
                        holder.bindingAdapterPosition,
                        (adapter.host as ActivityPinMsg).chatName,
                        false,
                        ChatUtils.normalizeUrl(AppUtils.decrypt(pinItem.chat.text)),
                        "",
                        true,
                        "",
                        (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).sendTimestamp
                    )
                }
            }

            else -> {
                // This catches kind 17 and any other value not listed above. Such listeners must
                // still supply PrivatePinnedSentViewHolder, HistoryAdapter and ModelPinHistory, or the
                // casts throw.
                val holder: PrivatePinnedSentViewHolder = payload as PrivatePinnedSentViewHolder
                val adapter: HistoryAdapter = host as HistoryAdapter
                val pinItem: ModelPinHistory = extra as ModelPinHistory
                // A detached row reports NO_POSITION and the tap does nothing, which keeps
                // adapter.items from being indexed with it.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val activity: ActivityPinMsg = adapter.host as ActivityPinMsg
                    // Same viewer call as branch 16, using the sent-pin holder's
                    // transformationLayout and the pinned item's sendTimestamp at the current
                    // position.
                    activity.openPictureViewer(
                        activity.chatId,
                        pinItem.chat.historyId,
                        holder.transformationLayout,
                        holder.bindingAdapterPosition,
                        (adapter.host as ActivityPinMsg).chatName,
                        false,
                        ChatUtils.normalizeUrl(AppUtils.decrypt(pinItem.chat.text)),
                        "",
                        true,
                        "",
                        (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).sendTimestamp
                    )
                }
            }
        }
    }
}

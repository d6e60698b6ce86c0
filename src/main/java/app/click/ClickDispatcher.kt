/*
 * Routes clicks from many list rows, buttons and dialogs through one View.OnClickListener, where
 * the constructor's handlerId picks the behaviour and holderA and holderB carry the objects that
 * behaviour needs. Each branch casts those two objects to the types it expects, so a pairing of id
 * and payloads that does not match throws ClassCastException when the click happens. Most row
 * branches read the holder's bindingAdapterPosition, fetch that row from the adapter's backing
 * list, flip a checkbox or build arguments, and then pass the result to the adapter's host
 * fragment or activity. The class keeps no state of its own; all selection state lives in the
 * adapters, their items and their hosts. Any id without its own branch, including 1 and 6, ends up
 * in the chat-background branch at the end.
 */
package app.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.album.AlbumHolder
import app.background.holder.BackgroundHolder
import app.background.ui.BackgroundListFragment
import app.background.ui.BackgroundPreviewFragment
import app.background.ui.BackgroundSelectionListener
import contacts.ContactViewHolder
import app.broadcast.GroupInviteFragment as BroadcastComposeFragment
import app.broadcast.ContactSelectFragment
import app.audio.ContactViewHolder as ContactViewHolder2
import app.chat.GroupMemberFragment
import app.chat.HistoryItemClickListener
import app.chat.background.ChatBgPickerDialog
import app.chat.background.ChatBgViewHolder
import app.chat.history.ChatHistoryAdapter
import app.chat.history.ChatViewHolder
import app.chat.history.MuteSelectContactViewHolder
import app.chat.history.HistoryChatAdapter
import app.chat.history.ContactViewHolder as InviteContactViewHolder
import app.chat.history.MemberViewHolder
import app.chat.history.RecentChatViewHolder
import app.chat.history.ManagerAddContactViewHolder
import app.chat.history.ShareContactViewHolder
import app.chat.history.StreamViewHolder
import app.chat.tasks.AssistantListFragment
import app.chat.tasks.ChatDialogShowListener
import app.chat.tasks.AssistantChatFragment
import app.chat.tasks.CreateGroupManagerFragment
import app.chat.tasks.DismissDialogListener
import app.chat.tasks.GroupInviteFragment
import app.chat.tasks.FragmentListener
import app.chat.tasks.GroupMuteFragment
import app.chat.tasks.HistoryDialogClickListener
import app.chat.tasks.JoinGroupAction
import app.chat.tasks.PickerDialogFragment
import app.chat.tasks.MarketGroupFragment
import app.contact.holder.ContactPickAltHolder
import app.contact.holder.ContactPickHolder
import app.contact.list.MixedListAdapter
import app.country.CountryViewHolder
import com.vanniktech.emoji.EmojiPopup
import app.forward.MultiTypeAdapter
import app.forward.SearchableListAdapter
import app.livehome.ProgramListViewModel
import app.notify.settings.ContactListFragment
import app.notify.settings.GroupListFragment
import app.register.CountryPickerCallback
import app.register.CountryPickerFragment
import app.trading.ui.TradingListAdapter
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.chat.ActivityShowImage
import com.py.hichat.chat.background.ModelPrivateChatBG
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.AlbumItem
import com.py.hichat.models.BlockItem
import com.py.hichat.models.ContactItem
import com.py.hichat.models.CountryItem
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMarketData
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LiveProgramType
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.settings.background.ActivityBackground
import com.py.hichat.settings.block.ActivityBlockList
import com.py.hichat.settings.del_acc.ActivityDelAccount
import com.py.hichat.settings.mute.ActivityMute
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.RecentChatItem
import feedback.MultiTypeListAdapter
import mute.ui.MuteContactFragment
import mute.ui.MuteContactViewHolder
import mute.ui.MuteGroupFragment
import mute.ui.MuteGroupViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.skydoves.transformationlayout.TransformationLayout

/**
 * Click listener shared by several list items and dialogs; [handlerId] selects the action,
 * [holderA] and [holderB] carry the objects that action works on.
 */
class ClickDispatcher(
    val handlerId: Int,
    val holderA: Any,
    val holderB: Any?
) : View.OnClickListener {

    /**
     * The clicked view is never read; the result depends only on the three constructor values, so
     * one instance should be built for each row or button with the payloads it needs.
     */
    override fun onClick(view: View?) {

        // Branches do not agree on which payload is the adapter and which is the holder (branch 0
        // takes the adapter first, branch 2 takes the holder first), so check the branch before
        // changing a call site.
        when (handlerId) {
            // Program-type filter: picking a type updates the adapter's owner and the view model,
            // then reloads from the first page.
            0 -> {
                val adapter = holderA as MultiTypeAdapter
                val holder = holderB as RecyclerView.ViewHolder
                val selectedType = (holder as ProgramTypeHolder).programType
                // Nothing happens when the tapped type is already the adapter's owner, so tapping
                // the current filter again does not trigger a reload.
                if ((adapter.owner as LiveProgramType?) != selectedType) {
                    adapter.owner = selectedType
                    val viewModel = adapter.context as ProgramListViewModel
                    viewModel.programType = selectedType
                    // The page is reset to 1 before loadPrograms so the new type's list starts
                    // from its first page and not from the page the old type had reached.
                    viewModel.pageNum = 1
                    viewModel.loadPrograms()
                    // The whole list is redrawn so each row can show the new owner as the selected
                    // type.
                    adapter.notifyDataSetChanged()
                }
            }


            // Country picker: gives the tapped country to the picker's callback and closes the
            // picker.
            2 -> {
                val holder = holderA as CountryViewHolder
                val adapter = holderB as SearchableListAdapter
                // bindingAdapterPosition is -1 when the holder is no longer bound to the adapter,
                // so the check stops a lookup at index -1.
                if (holder.bindingAdapterPosition > -1) {
                    val countries = adapter.mList as ArrayList<*>
                    Log.e("click", (countries[holder.bindingAdapterPosition] as CountryItem).countryName)
                    val data = (countries[holder.bindingAdapterPosition] as CountryItem)
                    val listener = adapter.host as CountryPickerFragment
                    Log.e("setSelectedModel", data.countryName)
                    // The callback can be null; the picker is dismissed whether or not it was told
                    // about the choice.
                    val callback: CountryPickerCallback? = listener.listener
                    if (callback != null)
                        callback.onCountryPicked(data)
                    listener.dismiss()
                }
            }

            // Album grid: opens the viewer for the tapped image or video, using the hosting
            // ActivityPictureList's contact and display data.
            3 -> {
                val holder = holderA as AlbumHolder
                val adapter = holderB as MultiTypeAdapter
                if (holder.bindingAdapterPosition != -1) {
                    val albums = adapter.data as ArrayList<AlbumItem>
                    val chatType = albums[holder.bindingAdapterPosition].chatType
                    // Image types from user chats and from group chats count the same; any other
                    // chat type that is not a video does nothing.
                    val isImage =
                        chatType == EnumChatType.SRV_USER_IMAGE.type
                                || chatType == EnumChatType.SRV_GROUP_IMAGE.type
                    // The adapter's owner has to be the ActivityPictureList, and the row's
                    // itemView has to be a TransformationLayout, or the casts below fail.
                    val activity = adapter.owner as ActivityPictureList


                    // For images the viewer gets an empty download URL, an empty first-screen
                    // value and true; for videos it gets the decrypted download URL and
                    // first-screen value and false. The text is decrypted in both cases.
                    if (isImage)
                        activity.openPictureViewer(
                            activity.contactId,
                            albums[holder.bindingAdapterPosition].historyId,
                            holder.itemView as TransformationLayout,
                            holder.bindingAdapterPosition,
                            activity.displayName,
                            activity.isGroup,
                            AppUtils.decrypt(albums[holder.bindingAdapterPosition].text),
                            "",
                            true,
                            "",
                            albums[holder.bindingAdapterPosition].sendTime
                        )
                    else if (chatType == EnumChatType.SRV_USER_VIDEO.type
                        || chatType == EnumChatType.SRV_GROUP_VIDEO.type
                    )
                        activity.openPictureViewer(
                            activity.contactId,
                            albums[holder.bindingAdapterPosition].historyId,
                            holder.itemView as TransformationLayout,
                            holder.bindingAdapterPosition,
                            activity.displayName,
                            activity.isGroup,
                            AppUtils.decrypt(albums[holder.bindingAdapterPosition].text),
                            AppUtils.decrypt(albums[holder.bindingAdapterPosition].downloadUrl),
                            false,
                            AppUtils.decrypt(albums[holder.bindingAdapterPosition].firstScreen),
                            albums[holder.bindingAdapterPosition].sendTime
                        )

                }
            }

            // Background list: opens a preview fragment for the tapped position when the list
            // fragment has a listener.
            4 -> {
                val adapter = holderA as MultiTypeAdapter
                val holder = holderB as BackgroundHolder
                val listener = adapter.context as BackgroundListFragment
                val position = holder.bindingAdapterPosition
                val bgListener: BackgroundSelectionListener? = listener.listener
                // When the list fragment has no listener, the click does nothing; when it has one,
                // that listener has to be an ActivityBackground.
                if (bgListener != null) {
                    val fragment = BackgroundPreviewFragment()
                    val bundle = Bundle()
                    // The preview fragment gets the tapped position under ARG_PREVIEW_POSITION; no
                    // other argument is set.
                    bundle.putInt("ARG_PREVIEW_POSITION", position)
                    fragment.arguments = bundle
                    (bgListener as ActivityBackground).replaceFragmentWithAnimation(fragment)
                }


            }

            // Block list: in edit mode, toggles the row's checkbox and tells ActivityBlockList
            // which block id was selected or cleared.
            5 -> {
                val adapter = holderA as MixedListAdapter
                val holder = holderB as ContactViewHolder
                // Clicks do nothing unless the adapter is showing checkboxes.
                if (adapter.showCheckBox) {
                    val dataset = adapter.items
                    Log.e("click", (dataset[holder.bindingAdapterPosition] as BlockItem).blockId)
                    val isCheck: SmoothCheckBox = holder.checkBox
                    val act = adapter.host as ActivityBlockList
                    if (isCheck.isChecked) {
                        isCheck.setChecked(false)
                        // ".0" is removed from the id before it is passed on; for example "42.0"
                        // becomes "42". replace removes every ".0" in the string, not only a
                        // trailing one.
                        act.setBlockSelected(
                            (dataset[holder.bindingAdapterPosition] as BlockItem).blockId.replace(
                                ".0",
                                ""
                            ), false
                        )
                    } else {
                        isCheck.setChecked(true)
                        act.setBlockSelected(
                            (dataset[holder.bindingAdapterPosition] as BlockItem).blockId.replace(
                                ".0",
                                ""
                            ), true
                        )
                    }
                    (dataset[holder.bindingAdapterPosition] as BlockItem).isSelected =
                        isCheck.isChecked
                }
            }

            // Mute contacts: toggles the row and adds or removes the contact id in ActivityMute's
            // selectedIds.
            7 -> {
                val holder = holderA as MuteContactViewHolder
                val adapter = holderB as MixedListAdapter
                if (holder.bindingAdapterPosition != -1) {
                    val check = holder.checkBox
                    // The checkbox is toggled first, and every later step reads its new state.
                    check.setChecked(!check.isChecked)
                    val act = (adapter.host as MuteContactFragment).listener
                    val contactList = adapter.items as ArrayList<ContactItem>
                    // selectedIds changes only when the fragment has a listener, which has to be
                    // an ActivityMute; the item's selected flag below is set either way.
                    if (act != null) {
                        val item = contactList[holder.bindingAdapterPosition]
                        val isChecked = check.isChecked
                        val mute = act as ActivityMute
                        if (isChecked)
                            mute.selectedIds.add(item.contactId)
                        else
                            mute.selectedIds.remove(item.contactId)
                        // refreshSelection runs only after the id set has changed, so it sees the
                        // updated selection.
                        mute.refreshSelection()
                    }

                    contactList[holder.bindingAdapterPosition].selected = check.isChecked
                }
            }

            // Mute groups: the same steps as the contact branch above, keyed by groupId and hosted
            // by MuteGroupFragment.
            8 -> {
                val holder = holderA as MuteGroupViewHolder
                val adapter = holderB as MixedListAdapter
                if (holder.bindingAdapterPosition != -1) {
                    val check = holder.checkBox
                    check.setChecked(!check.isChecked)
                    val act = (adapter.host as MuteGroupFragment).listener
                    val groupList = adapter.items as ArrayList<GroupItem>
                    if (act != null) {
                        val item = groupList[holder.bindingAdapterPosition]
                        val isChecked = check.isChecked
                        val mute = act as ActivityMute
                        if (isChecked)
                            mute.selectedIds.add(item.groupId)
                        else
                            mute.selectedIds.remove(item.groupId)
                        mute.refreshSelection()
                    }

                    groupList[holder.bindingAdapterPosition].selected = check.isChecked
                }
            }

            // Notification contact list: toggles the row and reports the change to
            // ContactListFragment.updateSelection.
            9 -> {
                val checkHolder = holderA as ContactPickHolder
                val adapter = holderB as SearchableListAdapter
                val contacts = adapter.mList as ArrayList<ContactItem>
                if (!checkHolder.checkBox.isChecked) {
                    checkHolder.checkBox.setChecked(true)
                    (adapter.host as ContactListFragment).updateSelection(
                        contacts[checkHolder.bindingAdapterPosition],
                        true
                    )
                } else {
                    checkHolder.checkBox.setChecked(false)
                    (adapter.host as ContactListFragment).updateSelection(
                        contacts[checkHolder.bindingAdapterPosition],
                        false
                    )
                }
                // The flag is set on the tapped item in mList here, and then on the entry in
                // source with the same contactId below, so both lists agree even if they hold
                // separate objects.
                contacts[checkHolder.bindingAdapterPosition].selected =
                    checkHolder.checkBox.isChecked
                val id = contacts[checkHolder.bindingAdapterPosition].contactId
                val isChecked = checkHolder.checkBox.isChecked
                // Only the first entry in source with a matching contactId is updated, because the
                // loop breaks at the first match.
                for (contact in adapter.source as ArrayList<ContactItem>) {
                    if (contact.contactId == id) {
                        contact.selected = isChecked
                        break
                    }
                }
            }

            // Notification group list: the same steps as the contact branch above, using
            // GroupListFragment and matching source entries by groupId.
            10 -> {
                val checkHolder = holderA as ContactPickAltHolder
                val adapter = holderB as SearchableListAdapter
                val groups = adapter.mList as ArrayList<GroupItem>
                if (!checkHolder.checkBox.isChecked) {
                    checkHolder.checkBox.setChecked(true)
                    (adapter.host as GroupListFragment).updateSelection(
                        groups[checkHolder.bindingAdapterPosition],
                        true
                    )
                } else {
                    checkHolder.checkBox.setChecked(false)
                    (adapter.host as GroupListFragment).updateSelection(
                        groups[checkHolder.bindingAdapterPosition],
                        false
                    )
                }
                groups[checkHolder.bindingAdapterPosition].selected =
                    checkHolder.checkBox.isChecked
                val groupId =
                    groups[checkHolder.bindingAdapterPosition].groupId
                val isChecked = checkHolder.checkBox.isChecked
                for (group in adapter.source as ArrayList<GroupItem>) {
                    if (group.groupId == groupId) {
                        group.selected = isChecked
                        break
                    }
                }
            }

            // Emoji toggle: opens or closes the popup and swaps the button icon to match.
            11 -> {
                val emojiPopup = holderA as EmojiPopup
                val fragment = holderB as BroadcastComposeFragment
                // While the popup is open the button shows the keyboard icon, and while it is
                // closed it shows the emoji icon, so the icon always shows what the next tap
                // switches to.
                if (emojiPopup.isShowing) {
                    val binding = fragment.mBinding
                    binding.imageButton.setImageResource(R.drawable.emoji)
                    emojiPopup.dismiss()
                } else {
                    val binding = fragment.mBinding
                    binding.imageButton.setImageResource(R.drawable.keyboard)
                    emojiPopup.show()
                }
            }

            // Broadcast contact picker: toggles the checkbox, then passes its new state to
            // ContactSelectFragment.toggleContactSelection.
            12 -> {
                val contactHolder = holderA as ContactViewHolder2
                val adapter = holderB as SearchableListAdapter
                val contacts = adapter.mList as ArrayList<ContactItem>
                contactHolder.cb_select.setChecked(!contactHolder.cb_select.isChecked)
                (adapter.host as ContactSelectFragment)
                    .toggleContactSelection(
                        contacts[contactHolder.bindingAdapterPosition],
                        contactHolder.cb_select.isChecked
                    )
                // The flag is written to the mList item and then to the first source entry with
                // the same contactId, the same way as in the notification contact branch.
                contacts[contactHolder.bindingAdapterPosition].selected =
                    contactHolder.cb_select.isChecked
                val id =
                    contacts[contactHolder.bindingAdapterPosition].contactId
                val isChecked = contactHolder.cb_select.isChecked
                for (contact in adapter.source as ArrayList<ContactItem>) {
                    if (contact.contactId == id) {
                        contact.selected = isChecked
                        break
                    }
                }
            }

            // Save image: holderA is the ActivityShowImage and holderB the image URL, which can be
            // null.
            13 -> {
                val activity = holderA as ActivityShowImage
                // When SDK_INT is 28 or lower and hasPermission returns true, the permission
                // launcher is started with WRITE_EXTERNAL_STORAGE and no save happens. In every
                // other case the image is saved.
                if (Build.VERSION.SDK_INT <= 28 && activity.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE"))
                    activity.permissionLauncher.launch(
                        arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    )
                else {
                    // A null URL leaves nothing to save, so the click does nothing.
                    val imageURL = holderB as String?
                    if (imageURL != null)
                        ChatUtils.saveImageToPictures(activity, imageURL)
                }
            }

            // Assistant list in a group chat: opens AssistantChatFragment inside the page's picker
            // panel for the tapped chat.
            14 -> {
                val chatHolder = holderA as ChatViewHolder
                val adapter = holderB as MultiTypeAdapter
                if (chatHolder.bindingAdapterPosition > -1) {
                    val listener =
                        (adapter.owner as AssistantListFragment).listener
                    // Nothing happens when AssistantListFragment has no listener; when it has one,
                    // that listener has to be the ActivityGroupChatPage.
                    if (listener != null) {
                        val chats = adapter.data as ArrayList<RecentChatItem>
                        var groupId =
                            chats[chatHolder.bindingAdapterPosition].toChatId
                        // Every "u" in toChatId is removed, not only a leading one; for example
                        // "u123" becomes "123".
                        groupId = groupId.replace("u", "")
                        val groupName = chats[chatHolder.bindingAdapterPosition].name
                        // A null or blank icon is turned into "" so the bundle never holds null
                        // for ARG_CHAT_ICON.
                        val groupDp = if (chats[chatHolder.bindingAdapterPosition].icon
                                .isNullOrBlank()
                        ) ""
                        else {
                            chats[chatHolder.bindingAdapterPosition].icon!!
                        }
                        val isVerified =
                            chats[chatHolder.bindingAdapterPosition].isCertified
                        val page = listener as ActivityGroupChatPage
                        // lazyHolder.value has to be a PickerDialogFragment; the new fragment is
                        // added to it as a child fragment, not shown as a dialog of its own.
                        val panel = page.lazyHolder.value as PickerDialogFragment
                        val fragment = AssistantChatFragment()
                        val bundle = Bundle()
                        bundle.putString("ARG_CHAT_ID", groupId)
                        bundle.putString("ARG_CHAT_NAME", groupName)
                        bundle.putString("ARG_CHAT_ICON", groupDp)
                        bundle.putBoolean("ARG_IS_CERTIFIED", isVerified)
                        fragment.arguments = bundle
                        panel.addChildFragment(fragment)
                    }
                }
            }

            // Message delete confirmation for ChatHistoryAdapter: builds and shows an AlertDialog
            // whose buttons pass the history item and an action code to HistoryItemClickListener.
            15 -> {
                val adapter = holderA as ChatHistoryAdapter
                val historyItem = holderB as HistoryItem
                // No dialog is shown while the adapter is in select mode.
                if (!adapter.selectMode) {
                    val activity = adapter.activity
                    val builder = AlertDialog.Builder(activity)
                    // Image messages get one delete button with code 0. Other messages get "delete
                    // for everyone" with code 1 and a neutral plain delete with code 2.
                    if (historyItem.isSendImage) {
                        builder.setTitle(R.string.image)
                        builder.setMessage(R.string.con_img_del)
                        builder.setPositiveButton(R.string.del, HistoryItemClickListener(activity, historyItem, 0))
                    } else {
                        builder.setTitle(R.string.message)
                        builder.setMessage(R.string.confirm_del_msg)
                        builder.setPositiveButton(R.string.delete_for_everyone, HistoryItemClickListener(activity, historyItem, 1))
                        builder.setNeutralButton(R.string.del, HistoryItemClickListener(activity, historyItem, 2))
                    }

                    // Cancel uses DismissDialogListener(1), and the show listener also gets 1;
                    // branch 18 passes 0 to both.
                    builder.setNegativeButton(R.string.cancel, DismissDialogListener(1))
                    val dialog = builder.create()
                    // The show listener is attached before show() so it runs when the dialog first
                    // appears.
                    dialog.setOnShowListener(
                        ChatDialogShowListener(dialog, activity, historyItem, 1))
                    dialog.show()
                }

            }

            // Group manager picker: removes the tapped contact by calling
            // ActivityCreateGroup.updateMember with false.
            16 -> {
                val adapter = holderA as SearchableListAdapter
                val contactHolder = holderB as ManagerAddContactViewHolder
                val contacts = adapter.mList as ArrayList<ContactItem>
                // The contact id is only logged here, with ".0" removed; the item itself is passed
                // on unchanged.
                Log.e("contactId",
                    contacts[contactHolder.bindingAdapterPosition].contactId.replace(
                        ".0",
                        ""
                    )
                )
                val item = contacts[contactHolder.bindingAdapterPosition]
                val listener = adapter.host as CreateGroupManagerFragment
                val addListener: FragmentListener? = listener.listener
                // When the fragment has no listener, nothing is removed; when it has one, that
                // listener has to be an ActivityCreateGroup.
                if (addListener != null)
                    (addListener as ActivityCreateGroup).updateMember(item, false)
            }

            // Group mute members: toggles the row, tells GroupMuteFragment, and marks the matching
            // source contact as banned from posting.
            17 -> {
                val contactHolder = holderA as MuteSelectContactViewHolder
                val adapter = holderB as SearchableListAdapter
                val contacts = adapter.mList as ArrayList<ContactItem>
                if (!contactHolder.checkBox.isChecked) {
                    contactHolder.checkBox.setChecked(true)
                    (adapter.host as GroupMuteFragment).setMemberSelected(
                        contacts[contactHolder.bindingAdapterPosition],
                        true
                    )
                } else {
                    contactHolder.checkBox.setChecked(false)
                    (adapter.host as GroupMuteFragment).setMemberSelected(
                        contacts[contactHolder.bindingAdapterPosition],
                        false
                    )
                }
                // This branch does not set the tapped item's selected flag; only isBanPost on the
                // first source entry with the same contactId is changed.
                val id = contacts[contactHolder.bindingAdapterPosition].contactId
                val isChecked = contactHolder.checkBox.isChecked
                for (contact in adapter.source as ArrayList<ContactItem>) {
                    if (contact.contactId == id) {
                        contact.isBanPost = isChecked
                        break
                    }
                }
            }

            // Message delete confirmation for HistoryChatAdapter: the same dialog as branch 15,
            // but using HistoryDialogClickListener and passing 0 to the dismiss and show
            // listeners.
            18 -> {
                val adapter = holderA as HistoryChatAdapter
                val historyItem = holderB as HistoryItem
                if (!adapter.inSelectMode) {
                    val activity = adapter.activity
                    val builder = AlertDialog.Builder(activity)
                    if (historyItem.isSendImage) {
                        builder.setTitle(R.string.image)
                        builder.setMessage(R.string.con_img_del)
                        builder.setPositiveButton(R.string.del, HistoryDialogClickListener(activity, historyItem, 0))
                    } else {
                        builder.setTitle(R.string.message)
                        builder.setMessage(R.string.confirm_del_msg)
                        builder.setPositiveButton(R.string.delete_for_everyone, HistoryDialogClickListener(activity, historyItem, 1))
                        builder.setNeutralButton(R.string.del, HistoryDialogClickListener(activity, historyItem, 2))
                    }

                    builder.setNegativeButton(R.string.cancel, DismissDialogListener(0))
                    val dialog = builder.create()
                    dialog.setOnShowListener(
                        ChatDialogShowListener(dialog, activity, historyItem, 0))
                    dialog.show()
                }

            }

            // Group invite picker: toggles the row, keeps GroupInviteFragment.selectedContacts in
            // step by contactId, and enables the fragment's text view only while that list is not
            // empty.
            19 -> {
                val contactHolder = holderA as InviteContactViewHolder
                val adapter = holderB as SearchableListAdapter
                val contacts = adapter.mList as ArrayList<ContactItem>
                contactHolder.checkBox.setChecked(!contactHolder.checkBox.isChecked)
                val list = (adapter.host as GroupInviteFragment).selectedContacts
                val contact = contacts[contactHolder.bindingAdapterPosition]
                var isFound = false
                // When the row is checked, the contact is added only if no entry with the same
                // contactId is already in the list, so tapping twice never adds a duplicate. The
                // safe call lets the list hold null entries.
                if (contactHolder.checkBox.isChecked) {
                    for (item in list)
                        if (item?.contactId == contact.contactId) {
                            isFound = true
                            break
                        }

                    if (!isFound)
                        list.add(contact)
                } else {
                    // When the row is unchecked, the first entry with the same contactId is
                    // removed; the loop breaks right after removeAt, so the shifted indices are
                    // never read.
                    for (i in list.indices) {
                        if (list[i]?.contactId == contact.contactId) {
                            list.removeAt(i)
                            break
                        }
                    }
                }
                (adapter.host as GroupInviteFragment).binding.textView.setEnabled((list.isEmpty()).not())
                // As in the other picker branches, the flag is set on the mList item and then on
                // the first matching source entry.
                contacts[contactHolder.bindingAdapterPosition].selected =
                    contactHolder.checkBox.isChecked
                val id =
                    contacts[contactHolder.bindingAdapterPosition].contactId
                val isChecked = contactHolder.checkBox.isChecked
                for (c in adapter.source as ArrayList<ContactItem>) {
                    if (c.contactId == id) {
                        c.selected = isChecked
                        break
                    }
                }
            }

            // Share contact row: only logs the tapped contact's id and has no other effect.
            20 -> {
                val adapter = holderA as MultiTypeListAdapter
                val referralHolder = holderB as ShareContactViewHolder
                Log.e("click",
                    (adapter.items[referralHolder.bindingAdapterPosition] as ContactItem).contactId
                )
            }

            // Member mention: puts the tapped member's displayName into the message being written.
            21 -> {
                val adapter = holderA as SearchableListAdapter
                val holder = holderB as MemberViewHolder
                val act = (adapter.host as GroupMemberFragment?)
                val datas = adapter.mList as ArrayList<GroupMemberItem>
                // When the adapter has no GroupMemberFragment host, its context has to be the
                // ActivityGroupChatPage, and the name goes to replaceMentionText; otherwise the
                // fragment's insertTagText receives it.
                if (act == null)
                    (adapter.context as ActivityGroupChatPage).replaceMentionText(datas[holder.bindingAdapterPosition].displayName)
                else
                    act.insertTagText(datas[holder.bindingAdapterPosition].displayName)
            }

            // Market group list: starts a join for the tapped group.
            22 -> {
                val holder = holderA as StreamViewHolder
                val adapter = holderB as TradingListAdapter
                if (holder.bindingAdapterPosition != -1) {
                    val fragment = adapter.owner as MarketGroupFragment
                    val group = adapter.items[holder.bindingAdapterPosition] as GroupMarketData
                    // The progress dialog is shown before the join starts, so the user sees it
                    // while the coroutine runs.
                    fragment.showProgressDialog()
                    // Each click creates a new MainScope, so the join runs on the main dispatcher.
                    // A new JoinGroupAction is called with the fragment and the group inside the
                    // coroutine.
                    MainScope().launch { JoinGroupAction()(fragment, group) }
                }

            }

            // Recent chat search: opens the tapped chat through the holder, choosing the group or
            // one-to-one path from the item's isGroup flag.
            23 -> {
                val holder = holderA as RecentChatViewHolder
                val adapter = holderB as SearchableListAdapter
                if (holder.bindingAdapterPosition > -1) {
                    val data = ((adapter.mList as ArrayList<*>)[holder.bindingAdapterPosition] as RecentChatItem)
                    if (data.isGroup)
                        holder.openGroupChat(holder.bindingAdapterPosition)
                    else
                        holder.openChat(holder.bindingAdapterPosition)

                }
            }

            else -> {
                // Chat background picker, used for every id without its own branch: marks the
                // tapped row as the only selected one and applies the matching drawable to
                // whichever chat pages are open.
                val adapter = holderA as MultiTypeAdapter
                val holder = holderB as ChatBgViewHolder
                // Every item is cleared before the tapped one is set, so exactly one item stays
                // selected.
                for (item in adapter.data as ArrayList<ModelPrivateChatBG>)
                    item.isSelected = false

                (adapter.data as ArrayList<ModelPrivateChatBG>)[holder.bindingAdapterPosition].isSelected = true
                val position = holder.bindingAdapterPosition
                (adapter.owner as ChatBgPickerDialog).savedPosition = position
                // The private chat page is changed only when chatPage, its binding and its
                // recyclerView are all non-null.
                if ((adapter.owner as ChatBgPickerDialog).chatPage != null && (adapter.owner as ChatBgPickerDialog).chatPage!!.binding != null && (adapter.owner as ChatBgPickerDialog).chatPage!!.binding!!.recyclerView != null) {
                    // Positions 1 to 9 map to ic_bg_1 to ic_bg_9, and any other position,
                    // including 0, uses the default; for example position 3 gives ic_bg_3 and
                    // position 0 gives bg_chat_default.
                    val bg: Int = when (position) {
                        1 -> {
                            R.drawable.ic_bg_1

                        }

                        2 -> {
                            R.drawable.ic_bg_2

                        }

                        3 -> {
                            R.drawable.ic_bg_3
                        }

                        4 -> {
                            R.drawable.ic_bg_4

                        }

                        5 -> {
                            R.drawable.ic_bg_5
                        }

                        6 -> {
                            R.drawable.ic_bg_6

                        }

                        7 -> {
                            R.drawable.ic_bg_7

                        }

                        8 -> {
                            R.drawable.ic_bg_8
                        }

                        9 -> {
                            R.drawable.ic_bg_9
                        }

                        else -> {
                            // default chat background
                            R.drawable.bg_chat_default
                        }
                    }

                    (adapter.owner as ChatBgPickerDialog).chatPage!!.binding!!.recyclerView!!.setBackgroundResource(
                        bg
                    )
                }

                // The group chat page is checked on its own, so when both pages are set, both get
                // the same background. Only groupChatPage is checked for null here, not its
                // binding.
                if ((adapter.owner as ChatBgPickerDialog).groupChatPage != null) {
                    // The mapping is the same as for the private page: positions 1 to 9 give
                    // ic_bg_1 to ic_bg_9, and anything else gives bg_chat_default.
                    val bg: Int = when (position) {
                        1 -> {
                            R.drawable.ic_bg_1
                        }

                        2 -> {
                            R.drawable.ic_bg_2
                        }

                        3 -> {
                            R.drawable.ic_bg_3
                        }

                        4 -> {
                            R.drawable.ic_bg_4

                        }

                        5 -> {
                            R.drawable.ic_bg_5
                        }

                        6 -> {
                            R.drawable.ic_bg_6
                        }

                        7 -> {
                            R.drawable.ic_bg_7
                        }

                        8 -> {
                            R.drawable.ic_bg_8

                        }

                        9 -> {
                            R.drawable.ic_bg_9

                        }

                        else -> {
                            // default chat background
                            R.drawable.bg_chat_default

                        }
                    }

                    (adapter.owner as ChatBgPickerDialog).groupChatPage!!.binding.messageRecyclerView.setBackgroundResource(
                        bg
                    )
                }

                // The whole list is redrawn so the row that was selected before loses its mark.
                adapter.notifyDataSetChanged()
            }
        }

    }

}

/*
 * Handles taps on a group member sheet, and the int given at construction picks the action: 0
 * closes the sheet, 1 checks and sends the selected images with an optional caption, 2 toggles the
 * emoji popup, and any other value inserts the tag-all text. The send path reads the adapter
 * selection and the input text from the owner. It checks them against the page held as the first
 * element of headerBinding, then starts an upload on that page's scope and dismisses the second
 * element.
 */
package app.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.audio.ChatHelper
import app.chat.tasks.UploadImagesTask
import com.vanniktech.emoji.EmojiPopup
import app.util5.ChatUtils
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.R
import kotlinx.coroutines.launch

class ButtonClickListener(
    private val owner: GroupMemberFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.dismiss()
            }
            1 -> {
                val sel = owner.adapter.selectedItems
                val text = owner.binding.inputText.text.toString().trim()
                // With no header binding the tap does nothing. The first element serves as the
                // chat page for messages, member data and the upload scope.
                val pairBinding = owner.headerBinding ?: return
                // An empty selection stops the send with an error, even when a caption was typed.
                if (sel.isEmpty()) {
                    ChatHelper.showGroupResString(pairBinding.first, R.string.error_select_image, "getString(R.string.error_select_image)")
                    return
                }
                // Word and link rules only apply when a caption is present
                if (text.trim().isNotBlank()) {
                    // Without a member record the send is dropped silently, with no message shown.
                    if (pairBinding.first.memberItem == null) return
                    if (pairBinding.first.containsBannedWord(text.trim())) {
                        ChatHelper.showGroupResString(pairBinding.first, R.string.group_msg_contains_word, "getString(R.string.group_msg_contains_word)")
                        return
                    }
                    // Admins skip the link rule. A manager is blocked only when its own authority
                    // exists and both that authority and the group deny links, so a manager with
                    // no authority record is not checked. Other members are blocked whenever the
                    // group denies links. Example: a manager whose sendLink is false in a group
                    // whose sendLink is true may send a link.
                    if (!pairBinding.first.selfMember.isAdmin) {
                        if (pairBinding.first.selfMember.isManager) {
                            val auth = pairBinding.first.selfMember.authority
                            if (auth != null && !auth.sendLink && !pairBinding.first.groupAuth.sendLink) {
                                if (ChatUtils.containsLink(text.trim())) {
                                    ChatHelper.showGroupResString(pairBinding.first, R.string.group_msg_contains_link, "getString(R.string.group_msg_contains_link)")
                                    return
                                }
                            }
                        } else {
                            if (!pairBinding.first.groupAuth.sendLink) {
                                if (ChatUtils.containsLink(text.trim())) {
                                    ChatHelper.showGroupResString(pairBinding.first, R.string.group_msg_contains_link, "getString(R.string.group_msg_contains_link)")
                                    return
                                }
                            }
                        }
                    }
                }
                val ids = ArrayList<String>()
                for (img in sel) {
                    // Images without a path are skipped, so ids can be shorter than the selection.
                    ids.add(img.path ?: continue)
                }
                val chatId = ActivityGroupChatPage.currentChatId
                // The upload runs in the page's scope rather than this sheet's, so dismissing the
                // sheet right after it does not cancel the upload.
                pairBinding.first.lifecycleScope.launch {
                    UploadImagesTask(pairBinding.first, text, ids).run()
                }
                (pairBinding.second as GroupMemberFragment).dismiss()
            }
            2 -> {
                // The popup is built on the first tap and kept on the owner, so later taps reuse
                // the same popup.
                if (owner.subscription == null) {
                    owner.subscription = EmojiPopup(owner.binding.root, owner.binding.inputText, onSoftKeyboardCloseListener = owner)
                }
                val sub = owner.subscription
                if (sub != null) {
                    // The attach icon switches to match the popup's new state, showing the open
                    // icon while the popup is up.
                    if (sub.isShowing) {
                        owner.binding.attachButton.setImageResource(R.drawable.ic_chat_nav)
                        sub.dismiss()
                    } else {
                        owner.binding.attachButton.setImageResource(R.drawable.ic_chat_nav_1)
                        sub.show()
                    }
                }
            }
            else -> {
                owner.insertTagText(owner.getString(R.string.tag_all_text))
            }
        }
    }
}

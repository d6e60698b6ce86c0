/*
 * Handles clicks on the assistant chat screen, with kind choosing the action: 0 hides the first
 * layout and stops a file upload, 1 and 2 push or pop a child page in the host's picker dialog, 3
 * asks before running kind 0, 4 opens the image picker, 5 sends the typed text, and any other
 * value marks items read and jumps to the newest message. Every action reads and writes state on
 * the owning fragment, so each listener is tied to one fragment.
 */
package app.chat.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.py.hichat.chat.components.GlideEngine
import app.call.BaseActivity
import app.util5.DialogBuilder
import app.util5.WebSocketManager
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.launch
import java.util.UUID

class ChatClickListener(
    val owner: AssistantChatFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val owner = this.owner
        when (kind) {
            0 -> owner.run {
                binding.layoutFirst.visibility = android.view.View.GONE
                BaseActivity.isStarted = true
                uploadCancelled = true
                act.currentCall?.cancel()
                BaseActivity.isStarted = false
                // Clearing sendingFiles lets kind 4 open the picker again.
                sendingFiles = false
            }
            1 -> owner.run {
                val activity = listener
                if (activity != null) {
                    // Both casts throw ClassCastException if the host is not an
                    // ActivityGroupChatPage or its holder is not a PickerDialogFragment.
                    val holder = (activity as ActivityGroupChatPage).lazyHolder.value as PickerDialogFragment
                    holder.addChildFragment(AssistantListFragment())
                }
            }
            2 -> owner.run {
                val activity = listener
                if (activity != null) {
                    val holder = (activity as ActivityGroupChatPage).lazyHolder.value as PickerDialogFragment
                    holder.popChildFragment()
                }
            }
            3 -> owner.run {
                val dialog = DialogBuilder(requireActivity())
                dialog.iconType = 1
                dialog.setTitle(2131952688)
                dialog.setNegativeButton(2131951740, null)
                // Confirming hands the click to a kind 0 listener, so the upload is stopped only
                // after the user agrees.
                dialog.setPositiveButton(2131951778, ChatClickListener(this, 0))
                dialog.show()
            }
            4 -> owner.run {
                // While files are still sending, the picker stays closed and a wait message is
                // shown.
                if (sendingFiles) {
                    showToast(getString(R.string.send_file_msg_wait))
                } else {
                    val holder = PictureSelector.create(owner)
                    // selectedMedia is preselected, at most 10 items can be picked, and the result
                    // goes to AssistantMediaResultListener.
                    val builder = holder.openGallery(SelectMimeType.TYPE_IMAGE)
                    builder.setSelectedData(selectedMedia)
                    builder.isDisplayCamera(true)
                    builder.setMaxSelectNum(10)
                    builder.setSelectionMode(SelectModeConfig.MULTIPLE)
                    builder.isPreviewImage(true)
                    builder.setImageEngine(GlideEngine.createGlideEngine())
                    builder.forResult(AssistantMediaResultListener(owner))
                }
            }
            5 -> owner.run {
                // Blank or whitespace-only input sends nothing and leaves the field as it is.
                if (!binding.editText.text.toString().isBlank()) {
                    uploadCancelled = true
                    // The same cid goes into the local history item and the socket message, which
                    // links the two.
                    val cid = UUID.randomUUID().toString()
                    val reactionId = chatId
                    val message = binding.editText.text.toString().trim().toString()
                    // The ".0" text is stripped from the id, so a chatId that prints as "42.0"
                    // gives "u42".
                    val item = AssistantChatFragment.buildHistoryItem(
                        "u$reactionId".replace(".0", ""),
                        EnumChatType.SRV_USER_SEND.type,
                        message,
                        cid
                    )
                    // The item shows in the list at once, and the sync runs in lifecycleScope, so
                    // it stops if the fragment's lifecycle ends.
                    owner.appendItem(item)
                    owner.lifecycleScope.launch { syncHistoryItem(owner, item) }
                    // The shared socket manager is created here if none exists yet.
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    WebSocketManager.instance?.sendUserMessage(reactionId, message, cid)
                    binding.editText.setText("")
                }
            }
            else -> owner.run {
                // markItemsRead runs only when there is history; the list then scrolls to the last
                // index.
                if (historyItems.isNotEmpty()) {
                    markItemsRead()
                }
                binding.messageList.scrollToPosition(historyItems.size - 1)
                binding.layoutSecond.visibility = android.view.View.GONE
            }
        }
    }
}

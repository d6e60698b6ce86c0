/*
 * Handles taps on the broadcast screen's controls, with the action code given at construction
 * picking one of five behaviours: send the typed text to every selected user, pick one image,
 * toggle the search bar, send a name card, or open the group link dialog. Each branch reads shared
 * state from GroupInviteFragment, chiefly its text field and selectedUserIds. The text send closes
 * the screen itself, while image and name-card results return through their own callbacks.
 */
package app.broadcast

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.py.hichat.chat.components.GlideEngine
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter2.DelegateAdapter
import app.util5.WebSocketManager
import com.py.hichat.R
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType

internal class ActionClickListener(private val fragment: GroupInviteFragment, private val action: kotlin.Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Whitespace-only input sends nothing and leaves the screen open.
                if (!fragment.mBinding.hiChatEditText.text.toString().isBlank()) {
                    val inputText = fragment.mBinding.hiChatEditText.text.toString().trim().toString()
                    // Recipients go out in groups of at most 100, so 250 selected ids make three
                    // sends of 100, 100 and 50.
                    val lists = fragment.selectedUserIds.chunked(100)
                    val batchList = ArrayList<String>()

                    for (i in lists.indices) {
                        // One list is reused for every batch, cleared and refilled with the
                        // current chunk before it is sent.
                        batchList.clear()
                        batchList.addAll(lists[i])
                        // Lazily create the shared sender before each batch
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        WebSocketManager.instance?.sendBatchText(EnumChatType.CLI_USER_SEND.type, inputText, batchList)
                    }
                    fragment.listener?.finish()

                    ProfileMyData.lastBroadcastSendTime = System.currentTimeMillis()
                }
            }

            1 -> {
                // Collapses the attachment panel and resets its toggle icon before the picker
                // opens.
                fragment.mBinding.linearLayout36.visibility = View.GONE
                fragment.mBinding.imageButton2.setImageResource(R.drawable.ic_action_add)

                val selector = PictureSelector.create(fragment)
                val model = selector.openGallery(SelectMimeType.ofImage())
                model.setSelectorUIStyle(fragment.inputFilter)
                model.isDisplayCamera(true)
                // With min and max both set to 1, the picker returns exactly one image, and
                // DelegateAdapter receives it.
                model.setMaxSelectNum(1)
                model.setMinSelectNum(1)
                model.isPreviewImage(true)
                model.setImageEngine(GlideEngine.createGlideEngine())
                model.forResult(DelegateAdapter(fragment))
            }

            2 -> fragment.toggleSearchBar()
            3 -> {
                fragment.toggleSearchBar()
                val bundle = Bundle()
                bundle.putStringArrayList("KEY_TO_CHAT_ID", fragment.selectedUserIds)
                bundle.putBoolean("KEY_IS_BROADCAST", true)
                val intent = Intent().putExtras(bundle).setClass(fragment.requireContext(), ActivitySendNameCard::class.java)
                // Selected ids and the broadcast flag go to the name card screen, and its result
                // comes back through secondResultLauncher.
                fragment.secondResultLauncher.launch(intent)
            }
            else -> {
                // Any other code, negative ones included, opens the group link dialog.
                val groupLinkDialog = GroupLinkDialogFragment()
                groupLinkDialog.hostFragment = fragment
                groupLinkDialog.show(fragment.parentFragmentManager, "")
            }
        }
    }
}

/*
 * Applies the result of a launched activity to the chat page, choosing the handling by the kind
 * fixed at construction: captured images are sent, a chosen message is scrolled to, picked media
 * files are checked and uploaded, or contact name, block and contact state are refreshed. The same
 * object is also a progress listener that drives the page's progress bar. For each accepted media
 * file it sets a status text, posts a ChatPageUpdater with 4 to the UI thread, and launches a
 * FileUploadTask. That task shares one BooleanRef error flag with its FileUploadProgressListener.
 */
package app.chat

import android.app.Activity
import android.net.Uri
import com.melvora.data.media.MiMedia
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.Ref
import app.audio.ChatHelper
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.ProgressListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ActivityResultHandler(
    val chatPage: ActivityChatPage,
    val kind: Int
) : ActivityResultCallback<ActivityResult>, ProgressListener {

    /**
     * Nothing is touched once the page is finishing. The max is set before the progress so the new
     * value is measured against the current total. Example: 30 of 100 sets isLoadingRequest true;
     * 100 of 100 leaves it as it was.
     */
    override fun onProgress(progress: Long, max: Long) {
        if (chatPage.isFinishing) {
            return
        }
        chatPage.binding?.progressBar?.max = max.toInt()
        if (progress < max) {
            chatPage.isLoadingRequest = true
        }
        chatPage.binding?.progressBar?.progress = progress.toInt()
    }

    /**
     * Each kind reads the activity result its own way.
     */
    override fun onActivityResult(result: ActivityResult) {
        // Kind 0 is the camera, 1 is message selection and 2 is the media picker; every other
        // value, negatives included, goes to the contact refresh.
        when (kind) {
            0 -> handleCameraImageResult(result)
            1 -> handleMessageSelectionResult(result)
            2 -> handleMediaPickerResult(result)
            else -> handleContactRefreshResult(result)
        }
    }

    private fun handleCameraImageResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imgList = ArrayList<String>()
            // The images are sent only when the result carries the URL list; a missing list sends
            // nothing.
            val selectedUrls = result.data?.extras?.getStringArrayList("KEY_URL_IMAGE")
            if (selectedUrls != null) {
                imgList.addAll(selectedUrls)
                chatPage.sendFilesFrom(0, imgList)
            }
        }
    }

    private fun handleMessageSelectionResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val historyId = result.data?.extras?.getString("KEY_HISTORY_ID", "")!!
        // The first item whose historyId matches is scrolled to, and the method then returns.
        for (i in chatPage.chatItems.indices) {
            if ((chatPage.chatItems[i] as HistoryItem).historyId == historyId) {
                val binding = chatPage.binding
                binding?.recyclerView?.scrollToPosition(i)
                return
            }
        }
        // This is reached only when no chat item matched the returned id.
        ChatHelper.showResString(chatPage, R.string.msg_not_found, "getString(R.string.msg_not_found)")
    }

    private fun handleMediaPickerResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val selectedList = result.data?.getSerializableExtra("selected_media") as ArrayList<MiMedia>
        if (selectedList.isEmpty()) {
            return
        }
        for (j in selectedList.indices) {
            val name = selectedList[j].name
            if (name != null) {
                // An over-long name shows a message and only that file is skipped; the loop goes
                // on with the next file.
                if (name.length > 50) {
                    ChatHelper.showResString(chatPage, R.string.msg_file_name_too_long, "getString(R.string.msg_file_name_too_long)")
                } else {
                    val path = selectedList[j].path
                    if (path != null) {
                        val file = AppUtils.getFileFromUri(chatPage, Uri.parse(path))!!!!
                        // The size is compared in MiB. Example: 104,857,600 bytes gives 100.0 and
                        // is rejected, while 99.9 MiB passes. A file that does not exist is
                        // skipped without a message.
                        if (file.length().toDouble() / (1024 * 1024) >= 100.0) {
                            ChatHelper.showResString(chatPage, R.string.send_file_msg_too_large, "getString(R.string.send_file_msg_too_large)")
                        } else if (file.exists()) {
                            // The same flag object goes to both the listener and the task, so an
                            // error seen by one is visible to the other.
                            val uploadError = Ref.BooleanRef()
                            val sendingText = chatPage.binding?.textView12
                            if (sendingText != null) {
                                sendingText.text = String.format(chatPage.getString(R.string.send_file_msg_format), name)
                            }

                            chatPage.runOnUiThread(ChatPageUpdater(chatPage, 4))
                            val listener = FileUploadProgressListener(chatPage, uploadError)

                            // Each accepted file gets its own coroutine in a new MainScope.
                            MainScope().launch {
                                FileUploadTask(chatPage, uploadError, file, name, listener).invokeSuspend()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleContactRefreshResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            if (extras != null) {
                val contactName = extras.getString("KEY_CONTACT_NAME")
                // The title and the avatar text change only when a non-empty name was returned.
                if (!contactName.isNullOrEmpty() && contactName.isNotEmpty()) {
                    chatPage.contactName = contactName
                    chatPage.binding?.emojiTextView1?.setText(contactName)
                    val tvNameFirst = chatPage.binding?.emojiTextView3
                    if (tvNameFirst != null) {
                        with(ChatUtils) { tvNameFirst.setAvatarText(chatPage.contactName) }
                    }
                }
            }
            if (result.data != null && result.data!!.hasExtra("KEY_CONTACT_IS_BLOCK")) {
                // The block and contact flags are applied only when their extra is present and the
                // chat is not an official account. Each is followed by the matching UI refresh.
                if (result.data!!.extras?.getBoolean("KEY_CONTACT_IS_BLOCK") != null && !chatPage.isOfficialAccount) {
                    chatPage.isBlocked = result.data!!.extras?.getBoolean("KEY_CONTACT_IS_BLOCK")!!
                    chatPage.updateBottomBar()
                }
            }
            if (result.data != null && result.data!!.hasExtra("KEY_CONTACT_IS_CONTACT")) {
                if (result.data!!.extras?.getBoolean("KEY_CONTACT_IS_CONTACT") != null && !chatPage.isOfficialAccount) {
                    chatPage.isContact = result.data!!.extras?.getBoolean("KEY_CONTACT_IS_CONTACT")!!
                    chatPage.updateContactState()
                }
            }
        }
    }
}

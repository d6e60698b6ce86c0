/*
 * Handles the chat page's click events, picking a branch from the action code fixed when the
 * listener is built, so one class serves many views. Each branch reads or changes state held on
 * ActivityChatPage: binding views, tempFile, audioPlayer, currentCall and the send flags. Branches
 * either change views directly, open a confirmation dialog whose yes button passes control to
 * ChatPageClickListener, or launch network work on MainScope. The recorded audio in page.tempFile
 * is played back by action 7 and uploaded by the fallback branch.
 */
package app.chat

import android.media.MediaPlayer
import android.os.SystemClock
import android.view.View
import app.chat.tasks.AudioCompletionListener
import app.audio.ChatHelper.showResString
import app.util5.DialogBuilder
import app.util5.VideoUploadManager
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Actions 0 to 8 each have a branch; any other value takes the size-checked audio upload path.
 */
class ChatClickListener(
    val page: ActivityChatPage,
    val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {


            1 -> {
                // chatId is read at click time, and the loading indicator is shown before
                // ChatTargetRequest starts in a main-thread coroutine.
                val chatId = page.chatId

                page.showLoading()

                MainScope().launch { ChatTargetRequest(page, chatId).run() }
            }

            2 -> {
                DialogBuilder(page).apply {
                    iconType = 1
                    setTitle(R.string.chat_delete)
                    setNegativeButton(R.string.user_cancel, null)
                    // Only the yes button gets a listener, ChatPageClickListener with action 3;
                    // cancel passes null.
                    setPositiveButton(R.string.yes, ChatPageClickListener(page, 3))
                }.show()
            }

            3 -> {
                DialogBuilder(page).apply {
                    iconType = 1
                    // The contact's name is put into the contact_block_format string to build the
                    // title.
                    title = String.format(page.getString(R.string.contact_block_format), page.contactName)
                    message = page.getString(R.string.contact_block_tip)
                    setNegativeButton(R.string.user_cancel, null)
                    setPositiveButton(R.string.yes, ChatPageClickListener(page, 4))
                }.show()
            }

            5 -> {
                // While an earlier send is still waiting, only a message is shown; otherwise input
                // is disabled and linearLayout1 hidden before the video picker opens.
                if (page.isWaitingForSend){
                    showResString(page, R.string.send_file_msg_wait, "getString(R.string.send_file_msg_wait)")
                    return
                }
                page.isChatInputEnabled = false
                page.binding?.linearLayout1?.visibility = View.GONE
                VideoUploadManager.showVideoPicker(page,page.inputBar,page.chatId, isGroupChat = false)
            }



            7 -> {
                page.binding?.chronometer?.start()

                page.binding?.imageView2?.visibility = View.GONE
                page.binding?.imageView1?.visibility = View.VISIBLE

                // The base is reset to the current elapsedRealtime so the timer counts playback
                // from zero.
                page.binding?.chronometer?.base = SystemClock.elapsedRealtime()
                page.binding?.chronometer?.start()

                val player = MediaPlayer()
                try {
                    // If setDataSource, prepare or start throws, the catch swaps the two icons
                    // back and stops the timer.
                    player.setDataSource(page.tempFile?.absolutePath)
                    player.prepare()
                    player.start()
                    player.setOnCompletionListener(AudioCompletionListener(page,1))
                } catch (e: Exception) {
                    page.binding?.imageView2?.visibility = View.VISIBLE
                    page.binding?.imageView1?.visibility = View.GONE


                    page.binding?.chronometer?.stop()
                    showResString(page, R.string.err_play_failed, "getString(R.string.err_play_failed)")
                }
                // The player is kept on the page even when the catch ran.
                page.audioPlayer = player
            }

            8 -> {
                page.stopAudioPlayer()
            }

            // Actions 0 and 4 both open contact info.
            0 -> {
                page.openContactInfo()

            }

            4 -> {
                page.openContactInfo()
            }
            6 -> {
                page.binding?.relativeLayout3?.visibility = View.GONE
                // isReloading is true only around the cancel() call and is cleared as soon as it
                // returns.
                page.isReloading = true

                // After currentCall is cancelled, isSendingFile stays true and isWaitingForSend is
                // cleared.
                page.isSendingFile = true
                page.currentCall?.cancel()

                page.isReloading = false
                page.isWaitingForSend = false

            }

            else -> {
                // The send button is disabled first and stays disabled when there is no temp file.
                page.binding?.imageView21?.isEnabled = false

                val tempFile = page.tempFile
                if (tempFile == null) {
                    return
                }
                val fileSize = tempFile.length().toDouble()
                // Bytes become MB by dividing by 1,048,576: 52,428,800 bytes is 50.0 and is
                // uploaded, while 104,857,600 bytes is 100.0 and is refused.
                val fileSizeMb = fileSize / (1024.0 * 1024.0)
                val maxSizeMb = 100.0

                // files of 100 MB or more are refused
                if (fileSizeMb >= maxSizeMb) {
                    showResString(page, R.string.send_file_msg_too_large, "getString(R.string.send_file_msg_too_large)")
                } else {
                    MainScope().launch { uploadAudio(page) }
                }




            }

        }
    }
}

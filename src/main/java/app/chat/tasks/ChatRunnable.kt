/*
 * Carries one chat-screen update as a Runnable: either a send-progress panel for one file out of a
 * list of files, or a history save on a group chat page. All inputs are fixed at construction and
 * read once in run. Because run changes views, it has to run on the main thread.
 */
package app.chat.tasks

import app.databinding.*
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.TaskDispatcher
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.launch
import java.io.File

/**
 * Which branch runs is chosen by type: 0 and 2 show send progress, 1 saves a history item, 3
 * and any other value updates the private chat page. target, data and extra
 * are cast to match the branch, so a wrong pairing throws ClassCastException.
 */
class ChatRunnable(private val index: Int, private val type: Int, private val target: Any?,  private val data: Any?, private val extra: Any?) : Runnable {
    /**
     * Shortcut for the history-save branch: it fixes type at 1 and passes the group page, the
     * history item and the send time in the generic slots.
     */
    constructor(target: ActivityGroupChatPage, index: Int, data: HistoryItem, extra: String?) : this(index, 1, target, data, extra)
    override fun run() {
        when (type) {
            0 -> {
                val view = target as ActivityGroupChatPage

                val currentIndex = index
                // Here extra is the whole file list, and only its size is used, as the total in
                // the position label.
                val totalCount = (extra as ArrayList<*>).size

                (data as File).let {
                    view.binding.sendFileText.text = String.format(view.getString(R.string.send_file_msg_format), it.name)
                    // The label counts from one: index 0 in a list of 3 files shows 1 and 3 in the
                    // format.
                    view.binding.sendFileIndexText.text = String.format(
                        view.getString(R.string.chat_background_index_format),
                        (currentIndex + 1).toString(), totalCount.toString()
                    )
                    // Resets the bar before the panel is made visible, so each new file starts
                    // from an empty bar.
                    view.binding.sendFileProgressBar.progress = 0
                    view.binding.sendFileLayout.visibility = View.VISIBLE
                }
            }
            1 -> {
                val view = target as ActivityGroupChatPage

                val currentIndex = index

                (data as HistoryItem).let {
                    val sendTime = extra as String?

                    view.lifecycleScope.launch {
                        saveGroupHistoryItemAndRefresh(view, currentIndex, it, sendTime!!)
                    }

                }
            }
            2 -> {
                // This branch targets an assistant chat fragment and sets the same labels and
                // reset under its own view names.
                val view = target as AssistantChatFragment

                val currentIndex = index
                val totalCount = (extra as ArrayList<*>).size

                (data as File).let {
                    view.binding.fileNameText.text = String.format(view.getString(R.string.send_file_msg_format), it.name)
                    view.binding.fileIndexText.text = String.format(
                        view.getString(R.string.chat_background_index_format),
                        (currentIndex + 1).toString(), totalCount.toString()
                    )
                    view.binding.fileProgressBar.progress = 0
                    view.binding.fileProgressLayout.visibility = View.VISIBLE
                }
            }

            else -> {
                // Unlike the other branches, this one reads binding with safe calls, so a null
                // binding skips every update here without error.
                val view = target as ActivityChatPage

                val currentIndex = index
                val totalCount = (extra as ArrayList<*>).size

                (data as File).let { downloadedFile ->
                    view.binding?.textView12?.text = String.format(
                        view.getString(R.string.send_file_msg_format), downloadedFile.name
                    )

                    view.binding?.textView13?.text = String.format(
                        view.getString(R.string.chat_background_index_format),
                        (currentIndex + 1).toString(), totalCount.toString()
                    )

                    view.binding?.progressBar?.progress = 0

                    view.binding?.relativeLayout3?.visibility = View.VISIBLE

                }
            }
        }
    }
}

/*
 * Handles the results of activities launched from the group chat page and reports file transfer
 * progress to its progress bar. The kind given at construction fixes which branch runs for every
 * result: 0 scrolls to a returned history message, 1 sends picked media files, and 2 uploads
 * returned image URLs. Any other value applies group changes such as the name, members, the admin
 * leaving and the icon.
 */
package app.chat.tasks

import app.databinding.*
import app.util5.ChatUtils
import android.app.Activity
import android.net.Uri
import android.view.View
import app.audio.ChatHelper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util5.AppUtils
import app.util5.MediaHelperHolder
import app.util5.ProgressListener
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlin.jvm.internal.Ref
import com.melvora.data.media.MiMedia
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupChatCallback(private val page: ActivityGroupChatPage, private val kind: Int) : ActivityResultCallback<Any?>, ProgressListener {
    /**
     * Maps byte counts straight onto the bar, truncated to Int. The page is marked as transferring
     * while current is below total, and this method only ever sets that flag to true.
     */
    override fun onProgress(current: Long, total: Long) {
        val chatId = ActivityGroupChatPage.currentChatId
        if (page.isFinishing) return
        page.binding.progressBar.max = total.toInt()
        if (current < total) {
            page.isTransferring = true
        }
        page.binding.progressBar.progress = current.toInt()
    }
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ActivityResult
                val chatId = ActivityGroupChatPage.currentChatId
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extras bundle throws here because of !!, while a missing key gives
                    // an empty string.
                    val historyId = result.data?.extras?.getString("KEY_HISTORY_ID", "")!!
                    val size = page.chatHistory.size
                    // Searches the loaded history in order, and the first matching id is scrolled
                    // to and ends handling. So the not-found message appears only when no loaded
                    // item matches.
                    for (index in 0 until size) {
                        val item = page.chatHistory[index]
                        if (item.historyId == historyId) {
                            page.binding.messageRecyclerView.scrollToPosition(index)
                            return
                        }
                    }
                    ChatHelper.showGroupResString(page, R.string.msg_not_found, "getString(R.string.msg_not_found)")
                }
            }
            1 -> {
                val result = value as ActivityResult
                val chatId = ActivityGroupChatPage.currentChatId
                if (result.resultCode != Activity.RESULT_OK) {
                    return
                }
                val serializableExtra = result.data?.getSerializableExtra("selected_media")
                // A null or empty selection ends handling with nothing sent.
                val list = serializableExtra as ArrayList<MiMedia>?
                if (list.isNullOrEmpty()) return
                val isEmptyText = list.isEmpty().toString()
                val size = list.size
                // Each item is checked on its own. Items with no name or path, names over 50
                // characters, paths that do not resolve to a file, files of 100 MB or more and
                // missing files are skipped, and only long names and large files show a message.
                for (i in 0 until size) {
                    val item = list[i]
                    val name = item.name
                    if (name == null) continue
                    if (name.length > 50) {
                        ChatHelper.showGroupResString(page, R.string.msg_file_name_too_long, "getString(R.string.msg_file_name_too_long)")
                        continue
                    }
                    val mediaPath = item.path
                    if (mediaPath == null) continue
                    val file = AppUtils.getFileFromUri(page, Uri.parse(mediaPath)) ?: continue
                    val existsText = file.exists().toString()
                    val path = file.path
                    // Files of 100 MB or more are rejected
                    if (file.length().toDouble() / (1024 * 1024) >= 100.0) {
                        ChatHelper.showGroupResString(page, R.string.send_file_msg_too_large, "getString(R.string.send_file_msg_too_large)")
                        continue
                    }
                    if (!file.exists()) continue
                    // The same BooleanRef goes to both the sending coroutine and its progress
                    // listener, so the two share one flag for this file.
                    val booleanValue = Ref.BooleanRef()
                    val titleView = page.binding.sendingTitle
                    val format = String.format(page.getString(R.string.send_file_msg_format), name)
                    titleView.text = format
                    page.runOnUiThread(GroupChatUiRunnable(page, 4))
                    // Each file gets its own launch in a fresh MainScope, so the loop moves on
                    // without waiting for sends to finish.
                    MainScope().launch(block = SendGroupFileCoroutine(page, booleanValue, file, name, GroupChatProgressListener(page, booleanValue, 0)))
                }
            }
            2 -> {
                val result = value as ActivityResult
                val chatId = ActivityGroupChatPage.currentChatId
                if (result.resultCode == Activity.RESULT_OK) {
                    val urls = ArrayList<String>()
                    // If the result holds no list, handling ends; otherwise the URLs are copied
                    // and uploaded from index 0.
                    val stringArrayList = result.data?.extras?.getStringArrayList("KEY_URL_IMAGE") ?: return
                    urls.addAll(stringArrayList)
                    page.uploadFilesFrom(0, urls)
                }
            }
            else -> {
                val result = value as ActivityResult
                val chatId = ActivityGroupChatPage.currentChatId
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // The extras are checked independently, so one result can rename the group,
                    // reload members, close the page and change the icon together.
                    val groupName = data?.extras?.getString("KEY_GROUP_NAME")
                    if (groupName != null) {
                        page.groupName = groupName
                        page.updateGroupTitle()
                    }
                    val membersChanged = data?.extras?.getBoolean("KEY_GROUP_MEMBER_CHANGED", false)?:false
                    if (membersChanged) {
                        val boolean = false
                        ActivityGroupChatPage.reloadGroupData(page, boolean)
                    }
                    val adminLeft = data?.extras?.getBoolean("KEY_GROUP_ADMIN_LEAVE", false)?:false
                    if (adminLeft) {
                        // The page finishes either way. When MainActivity is not alive,
                        // MediaHelperHolder.register is called with its class first.
                        if (MainActivity.isAlive) {
                            page.finish()
                        } else {
                            MediaHelperHolder.register(page, MainActivity::class.java, null)
                            page.finish()
                        }
                    }
                    val iconLink = data?.extras?.getString("KEY_GROUP_ICON_LINK", "")
                    // Only a non-empty link replaces the icon: the placeholder is hidden, and the
                    // image is shown and loaded from the normalized link.
                    if (iconLink != null && iconLink.isNotEmpty() == true) {
                        page.groupIcon = iconLink
                        page.binding.groupIconPlaceholder.visibility = View.GONE
                        val simpleDraweeView = page.binding.groupIconImage
                        simpleDraweeView.visibility = View.VISIBLE
                        val simpleDraweeView2 = page.binding.groupIconImage
                        with(ChatUtils) { simpleDraweeView2.loadImage(ChatUtils.normalizeUrl(page.groupIcon)) }
                    }
                }
            }
        }
    }
}

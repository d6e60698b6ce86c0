/*
 * Routes button taps from the chat page's pop-up dialogs to actions on ActivityChatPage, chosen by
 * the integer action fixed at construction. Depending on that code, a tap starts plain
 * multi-select, opens the image or video picker, launches a request for the current chat target,
 * clears messages, or enters forward selection. Each branch ends by dismissing the dialog the
 * listener was built with, including when a file is still sending and only a wait message is
 * shown.
 */
package app.chat

import android.app.AlertDialog
import android.view.View
import app.audio.ChatHelper
import app.animation.ChatPictureResultListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import app.util5.VideoUploadManager
import com.py.hichat.chat.components.GlideEngine
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * ActivityChatPage 的点击监听器：
 *
 * 统一处理聊天页各类弹出对话框中的按钮点击事件。
 *
 * 使用 action 区分具体行为，避免创建多个 OnClickListener 实例。
 */
class ChatDialogClickListener(
    private val comp: ActivityChatPage,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {

    /**
     * 点击回调入口：
     *
     * 根据 action 类型路由到不同的业务处理。
     *
     * 每个分支最后都需要 dismiss 对话框。
     */

    override fun onClick(v: View) {
        when (action) {
            // All of these codes enter ordinary multi-select; isForwardSelect is set false before
            // startMultiSelect, so the page is not left in forwarding mode from an earlier
            // selection.
            0, 2, 3, 5, 13, 14, 16 -> {
                comp.isForwardSelect = false
                comp.startMultiSelect(true)
                dialog.dismiss()
            }
            6 -> {
                // While a file is still sending, only the wait message appears and no picker
                // opens.
                if (comp.isSendingFile) {
                    ChatHelper.showResString(comp, R.string.send_file_msg_wait, "getString(R.string.send_file_msg_wait)")
                } else {
                    // The attach panel is hidden, both its flag and linearLayout1, before the
                    // picker opens.
                    comp.isAttachPanelShown = false
                    comp.binding?.linearLayout1?.visibility = View.GONE
                    // The gallery is limited to images, shows a camera entry, allows multiple
                    // selection up to 10 with preview, and loads through Glide. inputBar is passed
                    // as the already-selected data, and picks go to ChatPictureResultListener.
                    val holder = PictureSelector.create(comp)
                    val builder = holder.openGallery(SelectMimeType.TYPE_IMAGE)
                    builder.setSelectedData(comp.inputBar)
                    builder.isDisplayCamera(true)
                    builder.setMaxSelectNum(10)
                    builder.setSelectionMode(SelectModeConfig.MULTIPLE)
                    builder.isPreviewImage(true)
                    builder.setImageEngine(GlideEngine.createGlideEngine())
                    builder.forResult(ChatPictureResultListener(comp))
                }
                dialog.dismiss()
            }
            7 -> {
                if (comp.isSendingFile) {
                    ChatHelper.showResString(comp, R.string.send_file_msg_wait, "getString(R.string.send_file_msg_wait)")
                } else {
                    comp.isAttachPanelShown = false
                    comp.binding?.linearLayout1?.visibility = View.GONE
                    VideoUploadManager.showVideoPicker(comp, comp.inputBar, comp.chatId, false)
                }
                dialog.dismiss()
            }
            8 -> {
                // chatId is read into a local before launching, the loading indicator is shown
                // first, and ChatTargetRequest then runs in a new MainScope coroutine.
                val targetId = comp.chatId
                comp.showLoading()
                MainScope().launch { ChatTargetRequest(comp, targetId).run() }
                dialog.dismiss()
            }
            9, 10 -> {
                // Codes 9 and 10 call clearMessages with true, and code 11 calls it with false.
                comp.clearMessages(true)
                dialog.dismiss()
            }
            11 -> {
                comp.clearMessages(false)
                dialog.dismiss()
            }
            else -> {
                // 进入转发选择模式，并显示已选数量
                val countView = comp.binding?.textView8
                // Any code not listed above enters forwarding. When the binding exists, the count
                // label is reset by formatting forward_target_selected_format with 0 and 10.
                if (countView != null) {
                    val format = comp.getString(R.string.forward_target_selected_format)
                    countView.text = String.format(format, 0, 10)
                }
                comp.isForwardSelect = true
                comp.startMultiSelect(true)
                dialog.dismiss()
            }
        }
    }

}

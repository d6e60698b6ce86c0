/*
 * Handles a tap in a group chat page's option dialog and picks the action from the kind number the
 * listener was built with. Several kinds put the page into multi-select mode, with or without
 * forward mode. Kinds 5 and 6 open image or video picking, and kinds 7 and 8 start deleting chat
 * history. Every branch dismisses the dialog after its action, including the else branch.
 */
package app.chat.tasks

import app.databinding.*
import android.app.AlertDialog
import android.os.Build
import android.view.View
import app.audio.ChatHelper
import com.luck.picture.lib.basic.PictureSelector
import app.holder.TaggedHolder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import app.playback.PlaybackTaskList
import app.upload.AlbumBuilder
import com.py.hichat.chat.components.GlideEngine
import app.util5.VideoUploadManager
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.PlatformCode
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getPlatformCode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Kinds 0 to 13 have their own branches; any other value falls into the else branch, which behaves
 * like kinds 3, 10 and 12.
 */
class GroupDialogClickListener(val page: ActivityGroupChatPage, val dialog: AlertDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val p = page
        when (kind) {
            0 -> {
                // Resets the forward counter to the format filled with 0 and 10 before forward
                // mode turns on, so the counter starts from zero selected.
                p.binding.selectedCountText.setText(p.getString(R.string.forward_target_selected_format).format(0, 10))
                p.forwardMode = true
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            1 -> {
                // Turns on multi-select without touching forwardMode, so whatever value the page
                // already holds stays in effect.
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            2 -> {
                p.binding.selectedCountText.setText(p.getString(R.string.forward_target_selected_format).format(0, 10))
                p.forwardMode = true
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            3 -> {
                p.forwardMode = false
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            4 -> {
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            5 -> {
                // While a request is loading, only the wait message is shown and no picker opens;
                // the dialog still closes.
                if (p.isLoadingRequest) {
                    ChatHelper.showGroupResString(p, R.string.send_file_msg_wait, "getString(R.string.send_file_msg_wait)")
                } else if (getPlatformCode(ProfileMyData.memberType) == PlatformCode.HQJ) {
                    // API 33 and later use READ_MEDIA_IMAGES and older versions use
                    // READ_EXTERNAL_STORAGE; each path assigns fileUploader before launching the
                    // permission request, and shows the lazyHolder dialog when hasPermission
                    // returns false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (p.hasPermission("android.permission.READ_MEDIA_IMAGES")) {
                            p.fileUploader = AlbumBuilder(4, p)
                            p.permissionLauncher.launch(arrayOf("android.permission.READ_MEDIA_IMAGES"))
                        } else {
                            p.lazyHolder.value.show(p.supportFragmentManager, "")
                        }
                    } else if (p.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                        p.fileUploader = PlaybackTaskList(p, false)
                        p.permissionLauncher.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE"))
                    } else {
                        p.lazyHolder.value.show(p.supportFragmentManager, "")
                    }
                } else {
                    // Hides the attach panel and clears isFirstResume before the gallery screen
                    // opens.
                    p.binding.attachPanel.setVisibility(View.GONE)
                    p.isFirstResume = false
                    // Opens the gallery for images only, with selectedMedia preselected, a camera
                    // entry, up to 10 items in multiple mode, previews and Glide loading; the
                    // chosen items are delivered to a TaggedHolder with tag 4.
                    val builder = PictureSelector.create(p).openGallery(SelectMimeType.TYPE_IMAGE)
                    builder.setSelectedData(p.selectedMedia)
                    builder.isDisplayCamera(true)
                    builder.setMaxSelectNum(10)
                    builder.setSelectionMode(SelectModeConfig.MULTIPLE)
                    builder.isPreviewImage(true)
                    builder.setImageEngine(GlideEngine.createGlideEngine())
                    builder.forResult(TaggedHolder(4, p))
                }
                dialog.dismiss()
            }
            6 -> {
                if (p.isLoadingRequest) {
                    ChatHelper.showGroupResString(p, R.string.send_file_msg_wait, "getString(R.string.send_file_msg_wait)")
                } else {
                    p.binding.attachPanel.setVisibility(View.GONE)
                    p.isFirstResume = false
                    // Hands the current selection and the group id to the video picker.
                    VideoUploadManager.showVideoPicker(p, p.selectedMedia, p.groupId, true)
                }
                dialog.dismiss()
            }
            7 -> {
                // Deletion runs in a fresh main-thread coroutine; kind 7 passes true to
                // DeleteChatHistoryTask and kind 8 passes false.
                MainScope().launch { DeleteChatHistoryTask(p, true).run() }
                dialog.dismiss()
            }
            8 -> {
                MainScope().launch { DeleteChatHistoryTask(p, false).run() }
                dialog.dismiss()
            }
            9 -> {
                p.binding.selectedCountText.setText(p.getString(R.string.forward_target_selected_format).format(0, 10))
                p.forwardMode = true
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            10 -> {
                p.forwardMode = false
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            11 -> {
                p.binding.selectedCountText.setText(p.getString(R.string.forward_target_selected_format).format(0, 10))
                p.forwardMode = true
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            12 -> {
                p.forwardMode = false
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            13 -> {
                p.binding.selectedCountText.setText(p.getString(R.string.forward_target_selected_format).format(0, 10))
                p.forwardMode = true
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
            else -> {
                p.forwardMode = false
                p.setMultiSelectMode(true)
                dialog.dismiss()
            }
        }
    }
}

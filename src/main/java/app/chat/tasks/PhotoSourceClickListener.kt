/*
 * Routes a choice from a photo-source list dialog to the screen that opened it. Items 0 and 1 of
 * the list map to the true and false variants of the target's picker or camera request. Kind 3
 * instead hands the choice to a callback as a CropImageActivity.Source, and kind 2 makes any
 * button leave the screen. The dialog argument is never used and no state is kept, so the listener
 * does not close the dialog itself.
 */
package app.chat.tasks

import android.content.DialogInterface
import com.canhub.cropper.CropImageActivity
import com.py.hichat.settings.info.ActivityEditInfo
import app.group.GroupEditFragment
import app.menu.SettingsFragment
import app.util5.ChatUtils
import app.util5.DialogBuilder

/**
 * kind picks the type target is cast to: 0 CreateGroupFragment, 1 GroupEditFragment, 2
 * DialogBuilder, 3 a source callback, 4 SettingsFragment, anything else ActivityEditInfo. A
 * mismatch throws ClassCastException.
 */
class PhotoSourceClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as CreateGroupFragment
                // Item 0 passes true and item 1 false; other indexes are ignored.
                when (which) {
                    0 -> fragment.launchPicker(true)
                    1 -> fragment.launchPicker(false)
                }
            }

            1 -> {
                val fragment = target as GroupEditFragment
                when (which) {
                    0 -> fragment.requestCamera(true)
                    1 -> fragment.requestCamera(false)
                }
            }

            2 -> {
                val pageFragment = target as DialogBuilder
                // Any button finishes the hosting activity.
                pageFragment.activity.finish()
            }

            3 -> {
                // Any which but 0 maps to GALLERY, including negative dialog button values.
                val function = target as (CropImageActivity.Source) -> Unit
                function.invoke(
                    if (which == 0) CropImageActivity.Source.CAMERA
                    else CropImageActivity.Source.GALLERY
                )
            }

            4 -> {
                val fragment = target as SettingsFragment
                when (which) {
                    0 -> fragment.requestCameraPermission(true)
                    1 -> fragment.requestCameraPermission(false)
                }
            }

            else -> {
                // Any kind outside 0 to 4 lands here, so a wrong kind fails on this cast.
                val activity = target as ActivityEditInfo
                when (which) {
                    // Item 0 goes through the CAMERA permission check: depending on hasPermission,
                    // it either launches the permission request or opens the picker with options
                    // built from true.
                    0 -> {
                        val cameraPerm = android.Manifest.permission.CAMERA
                        if (activity.hasPermission(cameraPerm)) {
                            activity.permissionLauncher.launch(arrayOf(cameraPerm))
                        } else {
                            val options = ChatUtils.createDefaultOptions(true)
                            activity.pickImageLauncher.launch(options)
                        }
                    }

                    // Item 1 opens the picker directly with options built from false, with no
                    // permission step.
                    1 -> {
                        val options = ChatUtils.createDefaultOptions(false)
                        activity.pickImageLauncher.launch(options)
                    }
                }
            }
        }
    }
}

/*
 * Receives the gallery fragment's activity results, with callbackId naming the launcher that one
 * instance serves. Ids 0 and 1 take a captured media item: in single mode it is returned at once,
 * otherwise it joins the shared selection and view models and is returned when the pick source
 * includes the gallery. Id 2 checks a permission map and, on any denial, shows a non-cancelable
 * dialog whose buttons go to PermissionDialogListener. Other ids finish picking.
 */
package app.photos

import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import app.binding.GalleryBinding
import app.config.GalleryStrings
import app.config.LassiConfig
import app.config.MediaType
import app.config.PickSource
import com.melvora.data.media.MiMedia as MediaItem
import selection.isSingleMode

internal class PickerCallback<T>(private val fragment: GalleryFragment, private val callbackId: Int) : ActivityResultCallback<T?> {
    override fun onActivityResult(result: T?) {
        when (callbackId) {
            0 -> {
                // In single mode a null result returns nothing and leaves the selection untouched.
                val item = result as MediaItem?
                if (isSingleMode()) {
                    item?.let { fragment.returnMedias(arrayListOf(it)) }
                    return
                }
                // The item goes into the shared config list and the selected-media view model,
                // then the picker view model refreshes to show it.
                LassiConfig.DEFAULT.selectedMedias.add(item!!)
                fragment.selectedMediaViewModel.addSelectedMedia(item)
                fragment.pickerViewModel.refresh()

                if (LassiConfig.DEFAULT.lassiOption == PickSource.CAMERA_AND_GALLERY || LassiConfig.DEFAULT.lassiOption == PickSource.GALLERY)
                    fragment.returnMedias(arrayListOf(item))
            }
            // Same steps as id 0, except that returning the item also pops this fragment off the
            // parent back stack.
            1 -> {
                val item = result as MediaItem?
                if (isSingleMode()) {
                    item?.let { fragment.returnMedias(arrayListOf(it)) }
                    return
                }
                LassiConfig.DEFAULT.selectedMedias.add(item!!)
                fragment.selectedMediaViewModel.addSelectedMedia(item)
                fragment.pickerViewModel.refresh()

                if (LassiConfig.DEFAULT.lassiOption == PickSource.CAMERA_AND_GALLERY || LassiConfig.DEFAULT.lassiOption == PickSource.GALLERY) {
                    fragment.returnMedias(arrayListOf(item))
                    fragment.parentFragmentManager.popBackStack()
                }
            }
            2 -> {
                val permissions = result as Map<String, Boolean>
                // One false value marks the whole request as denied, and an empty map counts as
                // granted.
                var allGranted = true
                for (permission in permissions.entries)
                    if (!permission.value)
                        allGranted = false
                // The dialog below is shown only when some permission is denied.
                if (allGranted) {
                    if ((fragment.binding!! as GalleryBinding).layout.bottomBar.count < 2)
                        (fragment.binding!! as GalleryBinding).layout.hide()
                    return
                }
                // Video gets one message below API 33 and another from 33 on, images get their own
                // only from 33, and any other case, such as images on API 30, falls to the generic
                // message.
                val message = when {
                    (LassiConfig.DEFAULT.mediaType == MediaType.VIDEO).and(Build.VERSION.SDK_INT < 33) -> GalleryStrings.videoPermissionMessage
                    (LassiConfig.DEFAULT.mediaType == MediaType.VIDEO).and(Build.VERSION.SDK_INT >= 33) -> GalleryStrings.videoPermissionMessage33
                    (LassiConfig.DEFAULT.mediaType == MediaType.IMAGE) and (Build.VERSION.SDK_INT >= 33) -> GalleryStrings.imagePermissionMessage33
                    else -> GalleryStrings.permissionMessage
                }
                val alertDialog = AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogLight).apply {
                    setMessage(message)
                    setCancelable(false)
                    setPositiveButton(GalleryStrings.positiveButton, PermissionDialogListener(fragment, 0))
                    setNegativeButton(GalleryStrings.negativeButton, PermissionDialogListener(fragment, 1))
                }
                // Button colors are set after show() because the dialog's buttons exist only once
                // it is shown.
                alertDialog.create().apply {
                    setCancelable(false)
                    show()
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(LassiConfig.DEFAULT.alertDialogNegativeButtonColor)
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(LassiConfig.DEFAULT.alertDialogPositiveButtonColor)
                }
            }
            else -> {
                fragment.finishPicking()
            }
        }
    }
}

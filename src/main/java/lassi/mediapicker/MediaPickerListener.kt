/*
 * Handles media picker results for LassiMediaPickerActivity and applies system-bar insets to a
 * view. In mode 0, each result is one processed item appended to the activity's processedMedias.
 * When that list is as long as lassiConfig.selectedMedias, the activity finishes with it.
 * Otherwise, the path of the next selected item is passed to processMedia. Other modes receive a
 * list of uris, which is checked against maxCount for the system-view file type, then handed to
 * ProcessPickedFilesTask on the IO dispatcher while a tinted progress bar shows.
 */
package lassi.mediapicker

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityProgressBinding
import app.config.MediaType
import com.melvora.data.media.MiMedia
import app.ui.ViewUtils
import app.util3.ToastUtil
import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * mode 0 handles one MiMedia per callback; any other mode handles a List of picked items in one
 * callback.
 */
class MediaPickerListener(
    val activity: LassiMediaPickerActivity,
    val mode: Int
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // A null result is ignored, and no further processing starts from this callback.
                val media = result as MiMedia?
                if (media != null) {
                    activity.processedMedias.add(media)
                    val list = activity.processedMedias
                    val config = activity.lassiConfig
                    if (list.size == config.selectedMedias.size) {
                        activity.finishWithMedias(list)
                    } else {
                        // The current list size indexes the next item to process. With three
                        // selected items, the first result gives size 1, so index 1, the second
                        // item, is processed next.
                        val path = config.selectedMedias[list.size].path
                        // Uri.fromFile does not accept null, so a missing path yields no uri
                        val uri = path?.let { Uri.fromFile(File(it)) }
                        if (uri != null) {
                            LassiMediaPickerActivity.processMedia(activity, uri)
                        }
                    }
                }
            }
            else -> {
                // The cast checks only that the result is a List, not the type of its elements.
                val uris = result as List<*>?
                if (uris != null) {
                    val config = activity.lassiConfig
                    // The limit applies only to FILE_TYPE_WITH_SYSTEM_VIEW. With maxCount 5, six
                    // uris give the error toast and finish, while exactly five pass.
                    if (config.mediaType == MediaType.FILE_TYPE_WITH_SYSTEM_VIEW && uris.size > config.maxCount) {
                        ToastUtil.showToast(activity, config.customLimitExceedingErrorMessage)
                        activity.finish()
                    } else {
                        (activity.binding!! as ActivityProgressBinding).progressBar.indeterminateDrawable
                            .setColorFilter(PorterDuffColorFilter(config.progressBarColor, PorterDuff.Mode.SRC_ATOP))
                        // The indeterminate drawable above is tinted with progressBarColor in
                        // SRC_ATOP mode, which paints the colour only where the drawable is
                        // opaque. Both casts throw if binding is null or is not an
                        // ActivityProgressBinding.
                        val progressBar = (activity.binding!! as ActivityProgressBinding).progressBar
                        ViewUtils.show(progressBar)
                        // Processing runs in the activity's lifecycleScope, off the main thread.
                        activity.lifecycleScope.launch(Dispatchers.IO, block = ProcessPickedFilesTask(uris, activity, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setBackgroundColor(activity.lassiConfig.statusBarColor)
        // Left and right padding are kept, while top and bottom are set to the system-bar insets.
        // A 63px top inset and a 126px bottom inset give exactly that padding.
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}

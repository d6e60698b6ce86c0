/*
 * One object implements several callback interfaces and keeps a single untyped delegate, which
 * each callback casts to the type it expects: a ProfileInstallReceiver for install results, a
 * GroupInviteFragment for picked media and an ActivityPreviewImage for path updates. The delegate
 * must hold the matching type before a callback that uses it runs, or the cast fails. Picked media
 * flows through onResult into an intent for the preview screen. Later, updateCurrentPath writes a
 * new file path into that screen's lists and reloads the visible page.
 */
package app.adapter2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.common.references.CloseableReference
import com.facebook.common.references.SharedReference
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.py.hichat.chat.ActivityPreviewImage
import com.py.hichat.util.ZoomableDraweeView
import app.databinding.ViewPagerBindingBase
import app.broadcast.GroupInviteFragment
import java.io.File
import java.io.Serializable
import java.util.LinkedHashMap

class DelegateAdapter : ProfileInstaller.DiagnosticsCallback, CloseableReference.LeakHandler,
    OnResultCallbackListener<LocalMedia> {
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor()

    /**
     * Maps the install result code to a label, logs it, and then stores the code on the receiver
     * delegate. Codes outside the table, such as 9, get an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors. For example, code 7 logs "RESULT_IO_EXCEPTION" at
        // error level with data attached as the throwable, so data must be a Throwable or null
        // there.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).resultCode = (code)


    }

    override fun onCancel() {
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Only the compressed-profile diagnostic gets a name; any other diagnostic is logged by
        // its number.
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        } else {
            Log.d("ProfileInstaller", "DIAGNOSTIC_$code")
        }
    }

    /**
     * Collects the picked files' paths and opens the preview activity through the fragment's
     * result launcher, so the preview's result comes back to that fragment.
     */
    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
        val countText: String = result.size.toString()
        val list = ArrayList<String>()
        // Null entries are skipped, so the list can be shorter than result. Only the real path of
        // each file is sent.
        for (i in result.indices){
            val mediaFile: LocalMedia? = result[i]
            if (mediaFile != null) {
                val fileName: String = mediaFile.fileName
                val path: String = mediaFile.path
                val realPath: String = mediaFile.realPath
                val availablePath: String = mediaFile.availablePath

                list.add(mediaFile.realPath)
            }
        }

        val intent = Intent()
        val bundle = Bundle()
        // The preview screen receives the whole path list under this single key.
        bundle.putStringArrayList("KEY_URL_IMAGE", list)
        intent.putExtras(bundle)
        // requireContext throws if the fragment is no longer attached when the picker returns.
        intent.setClass(
            (delegate as GroupInviteFragment).requireContext(),
            ActivityPreviewImage::class.java
        )
        (delegate as GroupInviteFragment).firstResultLauncher.launch(intent)


    }

    /**
     * Logs the identity hashes of this handler and the reference, plus the held value's class or a
     * placeholder when it is null. A stack trace is appended only when a throwable is given.
     */
    override fun reportLeak(reference: SharedReference<Any>, throwable: Throwable?) {
        val value: Any? = reference.get()
        val typeName: String = if (value == null) "<value is null>" else value.javaClass.getName()
        FLog.w("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(
            System.identityHashCode(reference)), typeName, if (throwable == null)
            ""
         else
            Log.getStackTraceString(throwable))
    }

    override fun requiresStacktrace(): Boolean = false


    fun updateCurrentPath(path: String) {


        val previewActivity = delegate as ActivityPreviewImage
        // A finishing activity is left untouched.
        if (previewActivity.isFinishing()) {
            return
        }



        val bindingView: ViewPagerBindingBase = previewActivity.binding
        Log.e("currentItem", bindingView.pager.getCurrentItem().toString())
        Log.e("path", path)
        Log.e("exists", File(path).exists().toString())
        Log.e("Uri", Uri.fromFile(File(path)).toString())

        // update item real
        if (bindingView.pager.getCurrentItem() >= previewActivity.imageUrls.size || bindingView.pager.getCurrentItem() >= previewActivity.imageList.size) {
            return
        }
        // The bounds check above keeps the index valid in both lists. For example, if the current
        // item is 3 and either list has 3 entries, the method returns before writing.
        previewActivity.imageUrls[bindingView.pager.getCurrentItem()] = path

        // imageList is indexed in step with imageUrls, so the same position names the page's view.
        val zoomableDraweeView = previewActivity.imageList[bindingView.pager.getCurrentItem()] as ZoomableDraweeView

        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        controllerBuilder.setUri(Uri.fromFile(File(path)))
        // Animated images start playing as soon as they load in the rebuilt controller.
        controllerBuilder.setAutoPlayAnimations(true)
        zoomableDraweeView.setController(controllerBuilder.build())

    }

}

/*
 * Pairs an integer kind with a target object and acts on that target as one of several callbacks:
 * it converts corner sizes to relative fractions, reads camera characteristics, titles ViewPager2
 * tabs and handles activity results. Every branch casts target to the type it expects, so the
 * caller must pair each kind with the matching activity or value. Kind 5 shows a cropped avatar
 * and uploads its file, and kind 9 passes picked file URIs to a pending web file chooser.
 */
package app.media



import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.util.Log
import android.webkit.WebChromeClient
import android.view.View

import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.service_survey.ActivityServiceSurveyRecord
import com.py.hichat.settings.info.ActivityEditInfo
import com.py.hichat.settings.mute.ActivityMute

import app.profile.UploadIconCoroutine
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat


import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference




import app.util5.DialogBuilder


/**
 * A kind and target that do not match what a branch casts to fail with ClassCastException when
 * that branch runs.
 */
class ActionHandler(
    val kind: Int,
    val target: Any?
) : TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<CropImageView.CropResult> {

    fun e(cornerSize: CornerSize): CornerSize {
        // A size that is already a RelativeCornerSize is returned unchanged. Otherwise it becomes a fraction of
        // the shorter side: a corner of 20 in 100 by 40 bounds gives 20 / 40 = 0.5. Zero width or
        // height divides by zero.
        if (cornerSize is RelativeCornerSize) {
            return cornerSize
        }
        // The target must be a RectF here, and it serves both as the bounds for the absolute size
        // and as the source of the shorter side.
        val bounds = target as RectF
        return RelativeCornerSize(
            cornerSize.getCornerSize(
                bounds
            ) / Math.min(
                bounds.width(),
                bounds.height()
            )
        )
    }

    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        // The target must be a CameraCharacteristicsCompat, and the lookup result is returned as
        // it is, without a cast to the key's type.
        val characteristics = target as CameraCharacteristicsCompat
        return characteristics.get(key)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val owner = target
        // Kinds 1 and 7 read titles from their activities. Other kinds set no title.
        when (kind) {
            1 -> {
                val record = owner as ActivityServiceSurveyRecord
                tab.setText(record.mViewPager2Adapter.getPageTitle(position))
            }
            7 -> {
                val mute = owner as ActivityMute
                tab.setText(mute.mViewPager2Adapter.getPageTitle(position))
            }
        }
    }

    /**
     * Crop results go through l, which takes Any? because kind 9 passes an ActivityResult to the
     * same method.
     */
    override fun onActivityResult(result: CropImageView.CropResult) = l(result)

    fun l(result: Any?) {
        val owner = target
        when (kind) {
            5 -> {
                val cropResult = result as CropImageView.CropResult
                val info = owner as ActivityEditInfo
                val error = cropResult.error
                // A null error means the crop succeeded, so the placeholder card is hidden and the
                // avatar shows the cropped image.
                if (error == null) {
                    info.mBinding.cardView.setVisibility(View.GONE)
                    info.mBinding.avatarView.setVisibility(View.VISIBLE)
                    val uri: Uri? = cropResult.uriContent
                    info.mBinding.avatarView.setImageURI(uri)
                    Log.e("uriContent", uri.toString())
                    val path = cropResult.getUriFilePath(info, false)
                    // A null file path throws NullPointerException here.
                    val file = File(path!!)
                    Log.e("file exists", file.exists().toString())
                    if (file.exists()) {
                        // The upload runs in a new main-dispatcher coroutine, so this handler
                        // returns without waiting for it.
                        CoroutineScope(Dispatchers.Main).launch { UploadIconCoroutine.uploadIcon(info, file) }
                    }
                } else {
                    // If the error has no localized message, its toString text is logged instead.
                    val localizedMessage = error.localizedMessage ?: error.toString()
                    Log.e("error", localizedMessage)
                }
            }
            9 -> {
                val activityResult = result as ActivityResult
                val detail = owner as ActivityAppsDetail
                val callback = detail.filePathCallback
                // A null callback means no chooser request is pending, so the result is dropped.
                if (callback != null) {
                    // The callback is cleared before it is used, so each pending request gets only
                    // one value.
                    detail.filePathCallback = null
                    val data = activityResult.data
                    val resultCode = activityResult.resultCode
                    var array: Array<Uri>? = null
                    // -1 is Activity.RESULT_OK. Any other code leaves array null, which the
                    // WebView treats as a cancelled choice.
                    if (resultCode == -1) {
                        // A multi-file pick comes back in clipData, so three picked items give an
                        // array of three URIs.
                        if (data?.clipData != null) {
                            val clipData = data.clipData!!
                            array = (0 until clipData.itemCount)
                                .map { clipData.getItemAt(it).uri }
                                .toTypedArray()
                        } else {
                            // A single pick has no clipData, so the URI is read from the intent
                            // data instead.
                            array =
                                WebChromeClient.FileChooserParams.parseResult(
                                    resultCode,
                                    data
                                )
                        }
                    }
                    // The callback gets a value on every path, even null, so the page's file
                    // chooser always completes.
                    callback.onReceiveValue(array)
                }
            }
        }
    }

}

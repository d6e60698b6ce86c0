package com.melvora.presentation.mediadirectory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.binding.ActivityProgressBinding
import app.config.LassiConfig
import com.melvora.data.media.MiMedia
import lassi.mediapicker.MediaPickerListener
import java.io.File

/**
 * The media picker screen. It works from the picker's shared settings (LassiConfig.DEFAULT) and
 * lets the user pick files in the system document picker (the supported file types, or any file);
 * MediaPickerListener checks the count limit and hands the picked files on to be copied. The
 * picked media go back to the caller as "selected_media", an ArrayList of MiMedia. The gallery grid
 * for images and videos (app.photos) is not part of this build, so every pick goes through the
 * system picker. The screen itself is a toolbar and a progress bar shown while files are copied.
 */
class LassiMediaPickerActivity : AppCompatActivity() {

    val lassiConfig: LassiConfig
        get() = LassiConfig.DEFAULT

    /** Items already handed back one at a time (processMedia), in the order of selectedMedias. */
    val processedMedias = ArrayList<MiMedia>()

    var binding: ViewBinding? = null

    private val pickedFilesListener = MediaPickerListener(this, 1)
    private val pickedItemListener = MediaPickerListener(this, 0)

    private val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
        pickedFilesListener.onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ConstraintLayout(this)
        val toolbar = Toolbar(this)
        toolbar.setBackgroundColor(lassiConfig.toolbarColor)
        toolbar.setTitleTextColor(lassiConfig.toolbarResourceColor)
        root.addView(toolbar, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })
        val progressBar = ProgressBar(this)
        progressBar.visibility = View.GONE
        root.addView(progressBar, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        root.setBackgroundColor(lassiConfig.galleryBackgroundColor)
        binding = ActivityProgressBinding(root, progressBar, toolbar)
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root, pickedFilesListener)
        // Only the first start opens the system picker; after a re-creation its result still arrives.
        if (savedInstanceState == null) {
            val types = lassiConfig.supportedFileType
            documentLauncher.launch(if (types.isEmpty()) arrayOf("*/*") else types.toTypedArray())
        }
    }

    /** Returns [medias] to the caller as "selected_media" and closes the picker. */
    fun finishWithMedias(medias: ArrayList<MiMedia>) {
        setResult(RESULT_OK, Intent().putExtra("selected_media", medias))
        finish()
    }

    companion object {
        /**
         * Hands the selected item at [uri] on to the per-item callback, which collects it and asks
         * for the next one. No crop or compression step is in this build (the cropper library is
         * not served), so the item goes on as it is.
         */
        fun processMedia(activity: LassiMediaPickerActivity, uri: Uri) {
            val path = uri.path
            activity.pickedItemListener.onActivityResult(MiMedia(name = path?.let { File(it).name }, path = path))
        }
    }
}

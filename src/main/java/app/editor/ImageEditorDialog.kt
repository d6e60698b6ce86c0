package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.adapter2.DelegateAdapter
import com.py.hichat.R
import java.io.File
import java.io.FileOutputStream

/**
 * Edits one picked image before it is sent (ActivityPreviewImage's edit button): the picture can
 * be turned a quarter at a time; done writes the turned picture to a new file in the cache and
 * hands its path to callback.updateCurrentPath, back closes without a change. The picture-clip
 * editor views of the first version (app/editor/PictureClipFragment) are not to be had, so this
 * keeps that editor's turn / done / back controls on plain views.
 */
class ImageEditorDialog : BaseDialogFragment() {
    var path: String = ""
    var callback: DelegateAdapter? = null
    var bitmap: Bitmap? = null

    fun show(manager: FragmentManager) = showDialog(manager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.BLACK) }
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        bitmap = BitmapFactory.decodeFile(path)
        image.setImageBitmap(bitmap)
        for ((label, action) in listOf(
            context.getString(R.string.cancel) to { dismissSafely() },
            "Turn" to { bitmap = bitmap?.let { turn(it) }; image.setImageBitmap(bitmap) },
            context.getString(R.string.done) to { save(); dismissSafely() }
        )) {
            bar.addView(TextView(context).apply {
                text = label
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(24, 32, 24, 32)
                setOnClickListener { action() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(FrameLayout(context).apply { addView(image) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    /** A quarter turn clockwise. */
    fun turn(source: Bitmap): Bitmap =
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(90f) }, true)

    /** Writes the edited picture into the app's cache and reports its path; without a picture nothing is written. */
    fun save() {
        val edited = bitmap ?: return
        val file = File(requireContext().cacheDir, "edit_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { edited.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        callback?.updateCurrentPath(file.absolutePath)
    }
}

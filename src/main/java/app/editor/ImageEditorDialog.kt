package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.adapter2.DelegateAdapter
import app.forward.CallbackDispatcher
import java.io.File
import java.io.FileOutputStream

/**
 * The picture editor of the image preview. Stand-in for the picture-editor engine
 * (com.example.miaow.picture.editor, neither in the tree nor served): it shows the picture at
 * [path]; confirm writes it to a new file in the cache off the main thread, and CallbackDispatcher
 * kind 25 hands the new path to [callback] and closes the dialog.
 */
class ImageEditorDialog : BaseDialogFragment() {
    var path: String = ""
    var callback: DelegateAdapter? = null
    var binding: EditorViews? = null
    var saving: Boolean = false

    class EditorViews(val root: LinearLayout, val image: ImageView, val confirmButton: Button)

    fun show(manager: FragmentManager) = showDialog(manager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)
        val image = ImageView(context)
        image.setImageBitmap(BitmapFactory.decodeFile(path))
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val confirm = Button(context)
        confirm.setText(android.R.string.ok)
        root.addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        confirm.setOnClickListener { save() }
        binding = EditorViews(root, image, confirm)
        return root
    }

    /** Writes the picture to cache/images and reports the new path on the main thread. */
    fun save() {
        if (saving) return
        saving = true
        binding?.confirmButton?.isEnabled = false
        val source = path
        val out = File(File(requireContext().cacheDir, "images"), "edit_" + System.currentTimeMillis() + ".png")
        val done = CallbackDispatcher(25, this)
        val handler = Handler(Looper.getMainLooper())
        Thread {
            out.parentFile?.mkdirs()
            val bitmap = BitmapFactory.decodeFile(source)
            val written = bitmap != null && try {
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: Exception) {
                false
            }
            handler.post {
                // An unreadable or unwritten picture leaves the dialog open with confirm enabled again.
                if (written) {
                    done.invoke(out.path)
                } else {
                    saving = false
                    binding?.confirmButton?.isEnabled = true
                }
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Handles three actions on the image preview screen, chosen by field. A value of 0 closes the
 * overlay, and 1 returns the image URLs to the caller with RESULT_OK and finishes. Any other value
 * opens an image editor on the page currently shown.
 */
package app.chat

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import app.adapter2.DelegateAdapter
import app.editor.ImageEditorDialog
import com.py.hichat.chat.ActivityPreviewImage

class PreviewImageClickListener(
    private val activity: ActivityPreviewImage, private val field: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (field) {
            0 -> activity.overlay.dismiss()
            1 -> {
                val intent = Intent()
                intent.putExtra("KEY_URL_IMAGE", activity.imageUrls)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                Log.e("currentItem", activity.binding.pager.currentItem.toString())

                val editor = ImageEditorDialog()
                // The pager position indexes straight into imageUrls, so the pages must stay in
                // the same order as that list.
                editor.path = activity.imageUrls[activity.binding.pager.currentItem]
                editor.callback = DelegateAdapter(activity)
                editor.show(activity.supportFragmentManager)
            }
        }
    }

}

/*
 * A fragment that keys pending gallery picks and permission requests by request code. When a pick
 * returns, the chosen image is resolved to a local path, decoded at reduced scale and added as a
 * new layer in the picture editor of the matching request. Permission results pass the stored
 * callback to Helper.invokeCallback.
 */
package app.gallery

import app.base.ChatFragment
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import app.editor.EditorRequest
import app.common.Helper
import com.example.miaow.picture.editor.PictureEditorView
import app.layer.AttributeSet2

class GalleryPickPage : ChatFragment() {
    val resultCallbacks = HashMap<Int, EditorRequest>()
    val permissionCallbacks = HashMap<Int, Any>()

    /**
     * 选择完成，转为本地路径，解码后加入编辑器
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = resultCallbacks[requestCode]
        // Unknown request codes and results without an Intent are ignored.
        if (callback == null || data == null) return
        val uri = data.data
        if (uri != null) {
            val path = MediaPathResolver.resolvePath(callback.activity, uri)
            val editor = callback.editor
            val bitmap: Bitmap? = try {
                val options = BitmapFactory.Options()
                // The first pass reads only the image size into outWidth and allocates no pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                options.inJustDecodeBounds = false
                options.inScaled = true
                // Using the source width as inDensity scales the output to a width of about 200
                // px: a 1000-px-wide image is scaled by 200/1000, giving 200 px wide with the
                // height reduced in proportion.
                options.inDensity = options.outWidth
                options.inTargetDensity = 200
                BitmapFactory.decodeFile(path, options)
            } catch (e: Exception) {
                // Decode errors are shown as a toast and leave bitmap null, so no layer is added.
                Toast.makeText(editor.requireContext(), "请确认存储权限。\n" + e.message, Toast.LENGTH_SHORT).show()
                null
            }
            if (bitmap != null) {
                val binding = editor.binding!!
                val picEditor: PictureEditorView = binding.picEditor
                picEditor.addLayer(AttributeSet2(bitmap), null)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val lambda = permissionCallbacks[requestCode]
        Helper.invokeCallback(lambda)
    }

}

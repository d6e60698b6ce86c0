package app.chat.tasks

import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.py.hichat.chat.ActivityPreviewImage

/**
 * Receives the pictures picked from the assistant chat's picker (ChatClickListener kind 4): their
 * real paths go to ActivityPreviewImage under KEY_URL_IMAGE, and the fragment's imagePicker gets
 * the preview's result. This is kind 5 of the R8-merged app.callbacks.MultiTypeCallback, which
 * stays out of the build.
 */
class AssistantMediaResultListener(private val fragment: AssistantChatFragment) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(mediaItems: ArrayList<LocalMedia>) {
        val count = mediaItems.size.toString()
        val urls = ArrayList<String?>()
        // Null items are skipped and only realPath is sent, so urls can be shorter than mediaItems.
        for (index in 0 until mediaItems.size) {
            val item: LocalMedia? = mediaItems[index]
            if (item != null) {
                val fileName: String = item.fileName
                val path: String = item.path
                val realPath: String = item.realPath
                val availablePath: String = item.getAvailablePath()
                urls.add(item.realPath)
            }
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putStringArrayList("KEY_URL_IMAGE", urls)
        intent.putExtras(bundle)
        intent.setClass(fragment.requireContext(), ActivityPreviewImage::class.java)
        fragment.imagePicker.launch(intent)
    }

    override fun onCancel() {
    }
}

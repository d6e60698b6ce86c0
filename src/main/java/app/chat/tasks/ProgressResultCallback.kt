/*
 * Serves the assistant chat fragment both as the image picker's result callback and as the upload
 * progress listener. Picked image paths start an upload at index 0, and progress updates drive the
 * fragment's progress bar.
 */
package app.chat.tasks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util5.ProgressListener

internal class ProgressResultCallback(
    private val owner: AssistantChatFragment,
) : ActivityResultCallback<ActivityResult>, ProgressListener {
    override fun onActivityResult(value: ActivityResult) {
        // onImageResult
        val result: ActivityResult? = value
        // Only RESULT_OK with a non-null KEY_URL_IMAGE list starts an upload. Cancels, missing
        // extras and a missing list are ignored.
        if (result!!.resultCode == Activity.RESULT_OK) {
            val paths: ArrayList<String> = ArrayList<String>()
            val data: Intent? = result.data
            if (data != null) {
                val bundle: Bundle? = data!!.extras
                if (bundle != null) {
                    val list =
                        bundle!!.getStringArrayList("KEY_URL_IMAGE")
                    if (list != null) {
                        paths.addAll(list)
                        owner.uploadFileAt(0, paths)
                    }
                }
            }
        }
    }

    override fun onProgress(progress: Long, max: Long) {
        // setProgressBar
        if (owner.isAdded) {
            owner.binding.progressBar.setMax(max.toInt())
            // sendingFiles is set while progress is below max but is not cleared here. Both Long
            // values are cut down to Int.
            if (progress < max) {
                owner.sendingFiles = true
            }
            owner.binding.progressBar.setProgress(progress.toInt())
        }
    }
}

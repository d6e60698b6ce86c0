/*
 * Receives one of two activity results for a CreateGroupFragment and acts through the host
 * reference. A granted permission map launches the host's image picker with options built from
 * host.pendingCamera. A successful crop result is shown in the avatar view and, when its file
 * exists on disk, uploaded by UploadIconTask. The kind given at construction fixes which cast is
 * applied, so each instance must be registered for the matching contract.
 */
package app.chat.tasks

import app.util5.ChatUtils
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 handles the permission request result, any other kind the crop result
class CreateGroupResultCallback(private val host: CreateGroupFragment, private val kind: Int) : ActivityResultCallback<Any> {

    /**
     * The cast to a generic Map cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val perms = result as Map<String, Boolean>
                // Open the picker only when every requested permission was granted
                if (perms.values.all { it }) {
                    val opts = ChatUtils.createDefaultOptions(host.pendingCamera)
                    host.imagePickerLauncher.launch(opts)
                }
            }
            else -> {
                val cropResult = result as CropImageView.CropResult
                val error = cropResult.error
                // A null error marks a successful crop; only then is the image shown and uploaded.
                if (error == null) {
                    host.mBinding.avatarView.setImageURI(cropResult.uriContent)
                    val uriStr = cropResult.uriContent.toString()
                    val filePath = cropResult.getUriFilePath(host.requireContext())!!
                    val sourceFile = File(filePath)
                    val exists = sourceFile.exists().toString()
                    if (sourceFile.exists()) {
                        // This scope is new rather than the fragment's, so the upload is not
                        // cancelled with the fragment's lifecycle.
                        CoroutineScope(Dispatchers.Main).launch {
                            UploadIconTask(host, sourceFile).run()
                        }
                    }
                } else {
                    error.localizedMessage ?: error.toString()
                }
            }
        }
    }
}

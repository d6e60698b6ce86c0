/*
 * Handles two kinds of activity results for the group edit screen, chosen by kind. Kind 0 treats
 * the result as an image crop: it shows the crop in the avatar view and starts an icon upload only
 * if the cropped file exists. Any other kind treats the result as a permission map and opens the
 * image picker only when no permission was refused. The upload runs on the main dispatcher after
 * the progress dialog is shown.
 */
package app.group

import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.util5.ChatUtils
import com.canhub.cropper.CropImageView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentCallback(private val owner:GroupEditFragment,private val kind:Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {

        when(kind){

            0->{

                // Unchecked cast: kind 0 must be registered with a crop contract, or this throws
                // ClassCastException.
                val _result = result as CropImageView.CropResult
                val error=_result.error

                // A null error means the crop succeeded. Otherwise only the error is logged and
                // nothing is uploaded.
                if(error==null){

                    val uriString=_result.uriContent
                    owner.binding.avatarView.setImageURI(uriString)
                    owner.binding.avatarView.visibility= View.VISIBLE
                    owner.binding.cardView.visibility= View.GONE
                    Log.e("uriContent","$uriString")
                    // Check file existence

                    val requestFile = File(
                        _result.getUriFilePath(
                            owner.requireContext()
                        )!!
                    )

                    Log.e("file exists","${requestFile.exists()}")

                    // The upload needs an existing local file. If the file is missing, the avatar
                    // still shows the preview but no dialog or upload starts.
                    if(requestFile.exists()){

                        owner.showProgressDialog()

                        // The dialog is shown before the launch, so it is already visible while
                        // GroupIconUploader runs.
                        CoroutineScope(Dispatchers.Main).launch {
                            GroupIconUploader(owner, requestFile).run()
                        }
                    }

                }
                else{

                    Log.e("error",error.localizedMessage ?: error.toString())

                }



            }
            else->{


                // Unchecked cast: other kinds must come from a multiple-permissions contract that
                // returns permission-to-granted pairs.
                val permissions = result as Map<String, Boolean>

                // Handle Permission granted/rejected
                var permissionGranted = true
                // Any single false value clears permissionGranted, so {CAMERA=true, READ=false}
                // gives false. An empty map leaves it true, and the picker opens.
                for ((key, value) in permissions) {
                    if (!value && permissionGranted) {
                        permissionGranted = false

                    }
                }
                if (permissionGranted) {

                    // Whether the picker offers the camera depends on owner.cameraEnabled, passed
                    // to ChatUtils.createDefaultOptions.
                    val options = ChatUtils.createDefaultOptions(owner.cameraEnabled)

                    // Launch Image Picker
                    owner.imageLauncher.launch(options)

                }


            }


        }











    }
}

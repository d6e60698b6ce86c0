/*
 * Receives activity results for the broadcast screen: type 0 treats the result as a list of picked
 * image paths and uploads each one, and any other type just closes the screen when the result is
 * OK.
 */
package app.broadcast

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

internal class ActivityResultListener(private val fragment: GroupInviteFragment, private val type: kotlin.Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                val list = ArrayList<String>()
                val bundle = result.data?.extras
                if (bundle != null) {
                    val dataList = bundle.getStringArrayList("KEY_URL_IMAGE")
                    // Missing extras or a missing KEY_URL_IMAGE list leave the list empty, so
                    // nothing is uploaded.
                    if (dataList != null) {
                        list.addAll(dataList)
                    }
                }
                for (i in list.indices) {
                    val imageFile = File(list[i])
                    // Paths whose file no longer exists are skipped, and each file that exists
                    // starts its own progress dialog and upload coroutine.
                    if (imageFile.exists()) {
                        fragment.showProgressDialog()
                        MainScope().launch { uploadChatImageFile(fragment, imageFile) }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.listener?.finish()
                }
            }
        }
    }
}

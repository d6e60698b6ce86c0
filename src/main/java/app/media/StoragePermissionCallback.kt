package app.media

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.py.hichat.R

/**
 * Result of a permission request (BaseActivity's permissionLauncher, kind 19): tells the user
 * when a storage permission was refused.
 */
class StoragePermissionCallback(val kind: Int, val activity: Activity) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.any { (name, granted) -> !granted && name.contains("STORAGE") }) {
            Toast.makeText(activity, R.string.storage_permission_not_granted, Toast.LENGTH_SHORT).show()
        }
    }
}

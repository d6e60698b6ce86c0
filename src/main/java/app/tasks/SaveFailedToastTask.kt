package app.tasks

import android.app.Activity
import android.widget.Toast
import com.py.hichat.R

/**
 * Run on the UI thread when a picture screen's image could not be fetched for saving (types 23 and
 * 24, from BitmapSaveTarget): tells the user the save failed.
 */
class SaveFailedToastTask(val type: Int, val imageUrl: String, val activity: Activity) : Runnable {
    override fun run() {
        Toast.makeText(activity, R.string.SaveFailed, Toast.LENGTH_SHORT).show()
    }
}

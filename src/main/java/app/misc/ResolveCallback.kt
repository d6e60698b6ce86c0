/*
 * Writes an OkHttp response body to a cache file on the callback thread, then hands the file to a
 * share chooser on the UI thread. Every failure path ends in onFailure, which only dismisses the
 * host's loading dialog, and only while the activity is not finishing.
 */
package app.misc

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import app.call.BaseActivity
import com.py.hichat.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

/**
 * BaseActivity.resolveShortLink's download callback: saves the file under its link's last path
 * segment in cacheDir (a file already there is reused) and offers it to other apps through a
 * share chooser.
 */
class ResolveCallback(val activity: BaseActivity, val fileName: String?) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (!activity.isFinishing) {
            activity.runOnUiThread { activity.dismissLoading() }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // A finishing activity or a missing name closes the body and goes through onFailure, so
        // the loading dialog is still dismissed when the activity is alive.
        if (activity.isFinishing || fileName == null) {
            response.close()
            onFailure(call, IOException("No file name"))
            return
        }
        val file = File(activity.cacheDir, fileName)
        // Only a missing file is downloaded; an existing one is shared as it is, even when this
        // response is an error.
        if (!file.exists()) {
            if (!response.isSuccessful) {
                response.close()
                onFailure(call, IOException("HTTP " + response.code))
                return
            }
            try {
                file.sink().buffer().use { it.writeAll(response.body!!.source()) }
            } catch (e: IOException) {
                // The partial file is removed so a later call does not take it as complete and
                // reuse it.
                file.delete()
                response.close()
                onFailure(call, e)
                return
            }
        }
        // Releases the connection both after a full read and when the cached file was reused
        // without reading.
        response.close()
        if (!file.exists()) return
        activity.runOnUiThread {
            activity.dismissLoading()
            // The authority must match a FileProvider declared as the package name plus
            // .fileprovider, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND)
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, activity.contentResolver.getType(uri))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            try {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_file)))
            } catch (_: ActivityNotFoundException) {
                activity.showToast(activity.getString(R.string.open_file_error_msg))
            }
        }
    }
}

/*
 * Handles an OkHttp download. onResponse writes the body to a file of the given name in the
 * activity's cache directory, or reuses a copy already there, then opens it through a chooser
 * titled with that name. HTTP errors and write failures go through onFailure, which closes the
 * loading dialog and shows the open-file error toast on the UI thread. The host's dismiss and
 * toast actions come in as functions, so an activity and a chat fragment share the same flow.
 */
package app.misc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.app.Activity
import app.call.BaseActivity
import app.call.BaseChatFragment
import app.util5.AppUtils
import com.py.hichat.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

/**
 * The download callback of BaseActivity.openLink and BaseChatFragment.downloadFile: saves the
 * file under its link's last path segment in cacheDir and opens it through a chooser; the host's
 * loading dialog is dismissed and its toast shows errors. This is the OkHttp role of the R8-merged
 * MultiHolder (kind 22), which stays out of the build and hands its download calls here: its other
 * roles are library internals.
 */
class FileOpenCallback(
    val activity: Activity,
    val fileName: String?,
    val dismissLoading: () -> Unit,
    val showToast: (String) -> Unit
) : Callback {
    constructor(activity: BaseActivity, fileName: String?) :
        this(activity, fileName, activity::dismissLoading, activity::showToast)
    /**
     * Uses the fragment's dialog and toast, and its hosting activity for files and intents;
     * requireActivity throws if the fragment is detached when this is built.
     */
    constructor(fragment: BaseChatFragment, fileName: String?) :
        this(fragment.requireActivity(), fileName, fragment::dismissDialog, fragment::showToast)

    override fun onFailure(call: Call, e: IOException) {
        val activity = this.activity
        // While the activity is finishing, the loading dialog stays as it is and no toast is
        // shown.
        if (!activity.isFinishing) {
            activity.runOnUiThread {
                dismissLoading()
                showToast(activity.getString(R.string.open_file_error_msg))
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val baseActivity = this.activity
        // Once the activity is finishing, the body is closed unread, so nothing is written or
        // opened.
        if (baseActivity.isFinishing) {
            response.close()
            return
        } else {
            val fileValue = this.fileName
            if (fileValue == null) response.close()
            if (fileValue != null) {
                val file =
                    File(baseActivity.cacheDir, fileValue)

                var httpPass = false
                // An existing file of that name is reused as it is, and the response body is
                // closed without being read.
                if (!file.exists()) {
                    // A non-2xx answer takes the error path; for example, a 404 calls onFailure
                    // with "HTTP 404".
                    if (!response.isSuccessful) {
                        response.close()
                        onFailure(call, IOException("HTTP " + response.code))
                        return
                    }
                    val sink =
                        file.sink().buffer()
                    try {
                        sink.writeAll(
                            response.body!!.source()
                        )
                    } catch (e: IOException) {
                        // Deleting the partial file keeps a later call from treating it as a
                        // finished download at the exists check above.
                        file.delete()
                        onFailure(call, e)
                        return
                    } finally {
                        sink.close()
                        response.close()
                    }
                } else {
                    response.close()
                }
                if (file.exists()) {
                    dismissLoading()

                    file.name
                    try {
                        val openIntent =
                            AppUtils.createOpenFileIntent(baseActivity, file)

                        val string =
                            baseActivity.getString(R.string.open_file_title)
                        val format = String.format(string, fileValue)

                        openIntent.also {
                            baseActivity.startActivity(
                                Intent.createChooser(
                                    it,
                                    format
                                )
                            )
                        }
                        // Only a started chooser counts as success; an ActivityNotFoundException
                        // leaves this false, so the error toast shows.
                        httpPass = true
                    } catch (e1: ActivityNotFoundException) {

                    }

                    if (!httpPass) {
                        val msg =
                            baseActivity.getString(R.string.open_file_error_msg)
                        showToast(msg)
                    }
                }
            }
        }
    }
}

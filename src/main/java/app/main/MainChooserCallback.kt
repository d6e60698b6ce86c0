/*
 * Handles two kinds of activity results for MainActivity. Kind 0 delivers picked files to a
 * pending WebView file chooser callback. Any other kind treats the result as a permission grant
 * and, when it is refused, shows a dialog that can open notification settings. T is cast according
 * to kind, so each kind must be registered with a launcher whose contract matches.
 */
package app.main

import android.app.Activity
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util5.DialogBuilder
import app.webview.WebViewPool
import com.py.hichat.MainActivity

class MainChooserCallback<T>(
    private val activity: MainActivity,
    private val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                // The pending callback is taken and cleared before delivery so that it is answered
                // once; with none pending, the result is dropped.
                val callback = activity.fileChooserCallback ?: return
                activity.fileChooserCallback = null
                val data = activityResult.data
                val resultCode = activityResult.resultCode
                // Multiple selections arrive as clipData and are copied item by item, and a
                // cancelled result yields null, which the WebView reads as no file chosen.
                val uris = when {
                    resultCode != Activity.RESULT_OK -> null
                    data?.clipData != null -> data.clipData?.run {
                        Array(itemCount) { getItemAt(it).uri }
                    }

                    else -> WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                }
                // Flag 0 in WebViewPool records whether the last chooser returned any files.
                WebViewPool.webViewFlags.put(0, uris != null)
                callback.onReceiveValue(uris)
            }

            else -> {
                val granted = result as Boolean
                if (granted) return
                
                val builder = DialogBuilder(activity)
                with(builder) {
                    cancelable = true
                    iconType = 3
                    title = activity.getString(2131952499)
                    setNegativeButton(2131951740, null)
                    // Kind 4 falls into MainActivityClickListener's else branch, so this button
                    // opens the app's notification settings.
                    setPositiveButton(
                        2131951778,
                        MainActivityClickListener(
                            this@MainChooserCallback.activity,
                            4
                        )
                    )
                }
                builder.show()
            }
        }
    }
}

/*
 * Bundles several unrelated callbacks in one class: the constructor's type code picks the
 * behavior, and the target object supplies the context each callback casts to. As a task
 * continuation it finishes a Crashlytics report send, releases a latch, chains a task from a
 * callable or runs a runnable. The banner and refresh handlers ignore the type, while the result
 * handler branches on it. Each entry point assumes target has the class it casts to, and throws
 * ClassCastException otherwise.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.core.content.FileProvider
import app.click.LiveStreamAdapter
import app.chatmessage.ChatMessageHelper
import com.py.hichat.R
import com.py.hichat.forum.ActivityForum
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.LoginInfoData
import com.youth.banner.listener.OnBannerListener
import app.chat.task.DispatchRunnable
import app.chat.task.LiveHomeFragment
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import app.qr.QrCodeDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.ActivityResult
import registry.ResultCallback
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import app.webview.WebViewPool
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class TaskDispatcher(val type: Int, val target: Any?) : Continuation<Any?, Any?>, ResultCallback,
    SwipeRefreshLayout.OnRefreshListener, OnBannerListener<Any?> {

    override fun then(n_: Task<Any?>): Any? = when (type) {
        0 -> {
            // On success the enqueued report's local file is removed; a failed delete is only
            // logged as a warning and still yields true.
            if (n_.isSuccessful()) {
                val report = n_.getResult() as CrashlyticsReportWithSessionId
                val logger = Logger.getLogger()
                logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                val reportFile = report.reportFile
                if (reportFile.delete()) {
                    logger.d("Deleted report file: " + reportFile.path)
                } else {
                    logger.w("Crashlytics could not delete report file: " + reportFile.path, null)
                }
                true
            } else {
                // An unsuccessful task is logged with its exception and yields false, leaving the
                // report file on disk.
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport", n_.getException()
                )
                false
            }
        }

        // Returns null after counting down, so each call releases one count of the latch held in
        // target.
        1 -> {
            (target as CountDownLatch).countDown(); null
        }

        // The callable's return value is cast to Task and handed back, so the continuation's
        // result is a task produced by target.
        2 -> {
            (target as Callable<*>).call() as Task<*>
        }

        else -> {
            (target as Runnable).run(); Tasks.forResult(null)
        }
    }

    override fun OnBannerClick(o: Any?, i: Int) {
        val adapter = target as LiveStreamAdapter
        // Guests are sent to login instead of opening the banner link.
        if (LoginInfoData.isGuest) {
            ChatMessageHelper.goToLogin(adapter.context)
        } else {
            // o must be a LiveStreamBanner; a null click URL does nothing.
            val url = (o as LiveStreamBanner).bannerClickUrl
            if (url != null) {
                try {
                    adapter.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // Reached when no installed app can handle the URL as a view intent.
                    Toast.makeText(
                        adapter.context,
                        R.string.action_not_applicable, Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    override fun onRefresh() {
        val fragment = target as LiveHomeFragment
        // After starting a reload, a DispatchRunnable for the fragment is posted on the refresh
        // layout to run 60000 ms, that is 60 seconds, later.
        fragment.checkNetworkAndLoad()
        fragment.binding.refreshLayout.postDelayed(
            DispatchRunnable(
                0,
                fragment
            ), 60000L
        )
    }

    override fun onResult(o: Any?) {
        val screen = target
        when (type) {
            4 -> {
                val result = o as ActivityResult
                var uris: Array<Uri>? = null
                val forum = screen as ActivityForum
                val valueCallback = forum.fileChooserCallback
                if (valueCallback != null) {
                    // The stored callback is cleared before use so the same chooser callback is
                    // not given a value twice.
                    forum.fileChooserCallback = null
                    val intent = result.data
                    val resultCode = result.resultCode
                    // -1 is Activity.RESULT_OK; any other code leaves uris null, which reports the
                    // pick as canceled.
                    if (resultCode == -1) {
                        // For a multi-file pick, clipData lists each item, so 3 picked files give
                        // a 3-element array; otherwise parseResult reads the single result from
                        // the intent.
                        uris = intent?.clipData?.let { clipData ->
                            (0 until clipData.itemCount).map { index ->
                                clipData.run { getItemAt(index).uri }
                            }.toTypedArray()
                        } ?: run { WebChromeClient.FileChooserParams.parseResult(resultCode, intent) }
                    }
                    // Records per forum id whether the chooser returned files, true only when uris
                    // is non-null.
                    WebViewPool.webViewFlags.put(forum.forumId(), uris != null)
                    valueCallback.onReceiveValue(uris)
                }
            }

            else -> {
                // Any other type expects a Boolean; false leaves the QR dialog untouched.
                val booleanValue = o as Boolean
                val dialog = screen as QrCodeDialog
                if (booleanValue) {
                    // qrBitmap must be set before a true result arrives, or this throws
                    // NullPointerException.
                    val bitmap = dialog.qrBitmap!!
                    try {
                        val file = File(dialog.requireContext().cacheDir, "images")
                        file.mkdirs()
                        // The PNG is written to cache/images/image.png at quality 100, overwriting
                        // the previous share image each time.
                        val fileOutputStream = FileOutputStream("" + file.toString() + "/image.png")
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        fileOutputStream.close()
                        val imagesDir = File(dialog.requireContext().cacheDir, "images")
                        // The authority, packageName plus .fileprovider, must match a FileProvider
                        // declared for the app, and the file must lie in a path that provider
                        // exposes.
                        val uri = FileProvider.getUriForFile(
                            dialog.requireContext(),
                            dialog.requireContext().packageName + ".fileprovider",
                            File(imagesDir, "image.png")
                        )
                        if (uri != null) {
                            val shareIntent = Intent()
                            shareIntent.action = "android.intent.action.SEND"
                            // The read grant lets the receiving app open the cache file through
                            // the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            shareIntent.setDataAndType(uri, dialog.requireContext().contentResolver.getType(uri))
                            shareIntent.putExtra("android.intent.extra.STREAM", uri)
                            shareIntent.putExtra(
                                "android.intent.extra.TEXT",
                                String.format(
                                    dialog.getString(R.string.promotion_link_msg_format),
                                    dialog.qrContent
                                )
                            )
                            dialog.startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    dialog.getString(R.string.invite_friends)
                                ), null
                            )
                        }
                    } catch (e: IOException) {
                        // IO failures while writing are only printed, and no share sheet is shown.
                        e.printStackTrace()
                    }
                }
            }
        }
    }


}

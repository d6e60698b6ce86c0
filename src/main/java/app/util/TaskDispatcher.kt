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

/**
 * Behaviour is chosen by type, and each interface method reads target as a different class, so a
 * type and target must be paired to match the method that will be called.
 */
class TaskDispatcher(val type: Int, val target: Any?) : Continuation<Any?, Any?>, ResultCallback,
    SwipeRefreshLayout.OnRefreshListener, OnBannerListener<Any?> {

    /**
     * Type 0 returns true or false by enqueue outcome, 1 releases a latch, 2 chains onto the
     * callable's task, and anything else runs a Runnable and completes with a null result.
     */
    override fun then(n_: Task<Any?>): Any? = when (type) {
        0 -> {
            if (n_.isSuccessful()) {
                val b_ = n_.getResult() as CrashlyticsReportWithSessionId
                val logger = Logger.getLogger()
                logger.d("Crashlytics report successfully enqueued to DataTransport: " + b_.sessionId)
                val c3 = b_.reportFile
                // The report file is deleted only after a successful enqueue; on failure it stays
                // on disk.
                if (c3.delete()) {
                    logger.d("Deleted report file: " + c3.path)
                } else {
                    logger.w("Crashlytics could not delete report file: " + c3.path, null)
                }
                true
            } else {
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport", n_.getException()
                )
                false
            }
        }

        1 -> {
            (target as CountDownLatch).countDown(); null
        }

        2 -> {
            (target as Callable<*>).call() as Task<*>
        }

        else -> {
            (target as Runnable).run(); Tasks.forResult(null)
        }
    }

    override fun OnBannerClick(o: Any?, i: Int) {
        val b2 = target as LiveStreamAdapter
        // Guests are sent to login instead of the banner target.
        if (LoginInfoData.isGuest) {
            ChatMessageHelper.goToLogin(b2.context)
        } else {
            val url = (o as LiveStreamBanner).bannerClickUrl
            // A banner without a URL does nothing when clicked.
            if (url != null) {
                try {
                    b2.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        b2.context,
                        R.string.action_not_applicable, Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    override fun onRefresh() {
        val b2 = target as LiveHomeFragment
        b2.checkNetworkAndLoad()
        // Posted on the swipe-refresh view, so it runs 60,000 ms (one minute) later on that view's
        // thread.
        b2.binding.refreshLayout.postDelayed(
            DispatchRunnable(
                0,
                b2
            ), 60000L
        )
    }

    override fun onResult(o: Any?) {
        val b2 = target
        when (type) {
            4 -> {
                val a_ = o as ActivityResult
                var objects: Array<Uri>? = null
                val forum = b2 as ActivityForum
                val valueCallback = forum.fileChooserCallback
                if (valueCallback != null) {
                    // Cleared before the callback runs, so each chooser request is answered only
                    // once.
                    forum.fileChooserCallback = null
                    val intent = a_.data
                    val i = a_.resultCode
                    // -1 is Activity.RESULT_OK; on any other code null is delivered, which still
                    // completes the page's pending request.
                    if (i == -1) {
                        // A multi-selection in clipData takes precedence over the single result
                        // URI.
                        objects = intent?.clipData?.let { clipData ->
                            (0 until clipData.itemCount).map { index ->
                                clipData.run { getItemAt(index).uri }
                            }.toTypedArray()
                        } ?: run { WebChromeClient.FileChooserParams.parseResult(i, intent) }
                    }
                    WebViewPool.webViewFlags.put(forum.forumId(), objects != null)
                    valueCallback.onReceiveValue(objects)
                }
            }

            else -> {
                val booleanValue = o as Boolean
                val b_ = b2 as QrCodeDialog
                if (booleanValue) {
                    // Throws if the bitmap is null when the share is confirmed.
                    val t1 = b_.qrBitmap!!
                    try {
                        val file = File(b_.requireContext().cacheDir, "images")
                        file.mkdirs()
                        // Always writes the same cache path, so each share overwrites the previous
                        // image.
                        val fileOutputStream = FileOutputStream("" + file.toString() + "/image.png")
                        // PNG is lossless, so the quality value of 100 has no effect.
                        t1.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        fileOutputStream.close()
                        val file2 = File(b_.requireContext().cacheDir, "images")
                        val uri3 = FileProvider.getUriForFile(
                            b_.requireContext(),
                            b_.requireContext().packageName + ".fileprovider",
                            File(file2, "image.png")
                        )
                        if (uri3 != null) {
                            val intent2 = Intent()
                            intent2.action = "android.intent.action.SEND"
                            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent2.setDataAndType(uri3, b_.requireContext().contentResolver.getType(uri3))
                            intent2.putExtra("android.intent.extra.STREAM", uri3)
                            intent2.putExtra(
                                "android.intent.extra.TEXT",
                                String.format(
                                    b_.getString(R.string.promotion_link_msg_format),
                                    b_.qrContent
                                )
                            )
                            b_.startActivity(
                                Intent.createChooser(
                                    intent2,
                                    b_.getString(R.string.invite_friends)
                                ), null
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


}

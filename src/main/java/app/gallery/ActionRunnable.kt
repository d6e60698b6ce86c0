package app.gallery

import app.monitor.RequestMonitor
import android.content.Context
import android.net.Uri
import android.util.Log
import app.adapter2.GroupInfoFragment2
import app.chat.ChatPageClickListener
import app.util5.DialogBuilder
import app.common.Tags
import com.google.android.gms.internal.measurement.O1_2
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.ResponseHistory
import app.media.MediaCompletionListener
import app.media.SurfaceListener
import tasks.ItemTask

/**
 * One Runnable serves several actions; kind picks how target, extra and payload are cast, and a
 * mismatched type throws ClassCastException.
 */
class ActionRunnable(
    private val target: Any,
    private val extra: Any,
    private val payload: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onFinish = target as (String) -> Unit
                val p = payload as Uri
                // The path may be an empty string when the uri could not be resolved.
                onFinish(MediaPathResolver.resolvePath(extra as Context, p))
            }
            1 -> {
                val page = target as ActivityChatPage
                val msg = payload as String
                page.hideLoading()
                // text must parse as an Int or this throws; the blocking dialog is skipped only
                // for 50002.
                if ((extra as ResponseHistory).text.toInt() != 50002) {
                    val b = DialogBuilder(page)
                    b.setCancelable(false)
                    b.iconType = 3
                    b.setTitle(msg)
                    b.setPositiveButton(2131951778, ChatPageClickListener(page, 6))
                    b.show()
                }
            }
            2 -> {
                val monitor = target as RequestMonitor
                Log.d("RequestMonitor", "RequestListener " + extra + " done " + monitor)
                val futures = monitor.futures as MutableList<Any?>
                // Drops the finished request from the monitor's pending futures.
                futures.remove(payload)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here.
                val listener = target as O1_2
                Tags.TAG
                val media = listener.c as SurfaceListener
                val controller = media.controller
                val itemListener = controller.itemListener
                val task = itemListener.createTask()
                itemListener.dispatch(task, 1017, ItemTask(task, extra as GroupInfoFragment2, payload as MediaCompletionListener, 6))
            }
        }
    }
}

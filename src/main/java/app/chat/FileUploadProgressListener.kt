package app.chat

import android.widget.ProgressBar
import app.util5.ProgressListener
import com.py.hichat.chat.ActivityChatPage
import kotlin.jvm.internal.Ref

/**
 * Shows the progress of a file sent from the chat page (ActivityChatPage) on its progress bar, and
 * passes a cancel the user asked for to the upload through the shared flag (a Ref.BooleanRef).
 * This was the ProgressListener part of the R8-merged app.ui.CaptureSessionCallbacks, which stays
 * out of the build.
 */
class FileUploadProgressListener(
    val owner: Any,
    val extra: Any
): ProgressListener {
    /**
     * Does nothing once the activity is finishing. Both values pass through toInt, so values above
     * Int.MAX_VALUE wrap. Reaching total posts update 2. Below total, a requested cancel sets the
     * shared flag and posts update 3. Every call also writes the bar's progress.
     */
    override fun onProgress(progress: Long, total: Long) {
        val activity= owner as ActivityChatPage
val isCancel=extra as Ref.BooleanRef
        if(!activity.isFinishing){
            val pageBinding=activity.binding
            val maxBar: ProgressBar? = pageBinding?.progressBar
            maxBar?.max=total.toInt()
            if(progress>=total){
                activity.runOnUiThread(ChatPageUpdater(activity,2))
            }else{
                activity.isLoadingRequest=true
                if(activity.isUploading){
                    isCancel.element=true
                    activity.isLoadingRequest=false
                    activity.runOnUiThread(ChatPageUpdater(activity,3))
                }
            }
            activity.binding?.progressBar?.progress=progress.toInt()
        }
    }
}

package app.chat.album

import android.view.View
import com.py.hichat.pictures.ActivityShowPicture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the source check off the main thread and shows or hides the third image with its result
suspend fun pictureVisibilityCoroutine(activity: ActivityShowPicture, position: Int) {
    // The check returns Any, and this cast throws if it is not a Boolean. The view update runs on
    // the caller's dispatcher, so the caller must be on the main thread.
    val visibility = withContext(Dispatchers.IO, PictureSourceCheck(activity, position, null) as suspend CoroutineScope.() -> Any) as Boolean
    activity.binding.imageThird.visibility = if (visibility) View.VISIBLE else View.GONE
}

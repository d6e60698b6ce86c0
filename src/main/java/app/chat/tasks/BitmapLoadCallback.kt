/*
 * Receives a decoded bitmap from the image pipeline and passes it, with the screen that kind
 * picks, to ChatUtils.shareBitmap: 0 is ActivityGroupChatPage, 1 ActivityGroupPinMsg, 2
 * ActivityPinMsg, and any other value ActivityChatPage.
 */
package app.chat.tasks

import android.graphics.Bitmap
import android.util.Log
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.group.ActivityPinMsg
import app.call.BaseActivity
import app.util5.ChatUtils

class BitmapLoadCallback(val target : BaseActivity, val kind :Int) : BaseBitmapDataSubscriber() {
    override fun onNewResultImpl(bitmap: Bitmap?) {
        // target must be the class that matches kind, because the cast runs before bitmap is
        // checked for null and a mismatch throws ClassCastException.
        when (kind) {
            0 -> target as ActivityGroupChatPage
            1 -> target as ActivityGroupPinMsg
            2 -> target as ActivityPinMsg
            else -> target as ActivityChatPage
        }.let {
            if (bitmap != null)
                ChatUtils.shareBitmap(it,bitmap)
        }
    }


    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // A failure is only logged, and only for kind 2; for other kinds it does nothing.
        when (kind) {
            2 -> {
                Log.e("onFailureImpl", "onFailureImpl")
            }
        }
    }



}

/*
 * Fresco controller listener for the preview image of a received message. Every callback does
 * nothing except onFailure, which logs a message, sets a background drawable on the preview view
 * and makes the holder's preview-failed text visible.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.util.Log
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

/**
 * The holder passed in is the listener's only state, and onFailure writes to its views.
 */
class PreviewLoadListener internal constructor(
        private val holder: GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder

    ) : ControllerListener<ImageInfo> {
        override fun onSubmit(id: String?, callerContext: Any?) {
        }

        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
        }

        override fun onIntermediateImageSet(
            id: String?,
            imageInfo: ImageInfo?
        ) {
        }

        override fun onIntermediateImageFailed(
            id: String?,
            throwable: Throwable?
        ) {
        }

        /**
         * Only a failure of the final image reaches this method; intermediate failures go to
         * onIntermediateImageFailed, which does nothing.
         */
        override fun onFailure(
            id: String?,
            throwable: Throwable?
        ) {
            Log.e("onFailure",  "onFailure")
            holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
            // Visibility is only ever set to VISIBLE here; nothing in this listener hides the text
            // again.
            holder.tvPreviewFail.visibility = View.VISIBLE
        }

        override fun onRelease(id: String?) {}
}

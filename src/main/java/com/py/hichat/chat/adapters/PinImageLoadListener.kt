/*
 * Fresco load listener for the image in a received pinned-message row; every callback does nothing
 * except failure, which shows that the preview failed.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

internal class PinImageLoadListener(private val holder: PinMsgRecyclerViewAdapter.ItemReceivedViewHolder) :
    ControllerListener<ImageInfo> {
    override fun onSubmit(id: String, callerContext: Any) {}
    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {}
    override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}
    override fun onIntermediateImageFailed(id: String, throwable: Throwable) {}
    override fun onFailure(id: String, throwable: Throwable) {
        // The success callbacks are empty, so this listener never undoes these changes.
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String) {}
}

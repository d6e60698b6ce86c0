/*
 * Handles image-load events for a received message row: of all the listener callbacks, only a
 * final load failure changes the holder's views, giving the link preview a rounded translucent
 * background and showing the preview-failed label, while every other callback does nothing.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

class ItemReceivedImageListener(private val holder: GroupStreamChatMsgRecyclerViewAdapter.ItemReceivedViewHolder) :
    ControllerListener<ImageInfo> {
    override fun onSubmit(id: String?, callerContext: Any?) {
    }

    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
    }

    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
    }

    override fun onIntermediateImageFailed(
        id: String?,
        throwable: Throwable?
    ) {
    }

    /**
     * Only the final failure acts here; intermediate failures are ignored above.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String?) {

    }
}

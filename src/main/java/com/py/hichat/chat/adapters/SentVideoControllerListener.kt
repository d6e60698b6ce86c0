/*
 * Fresco listener for a sent video's preview image in a row held by ItemSentViewHolder: every
 * callback does nothing except the final failure, which puts a dark rounded background behind the
 * preview and shows the preview-failed label.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

class SentVideoControllerListener(
    private val holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder
) : ControllerListener<ImageInfo> {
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

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {


    }

    /**
     * Only the final image's failure lands here; a failed intermediate image goes to
     * onIntermediateImageFailed and leaves the row unchanged.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE

    }

    override fun onRelease(id: String?) {

    }
}

/*
 * A Fresco controller listener for one sent-message holder that reacts only when its image fails
 * to load. The other callbacks do nothing. On failure it darkens the video-link view's background
 * and shows the preview-failure text.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.util.Log
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

class ItemSentImageListener(private val holder : ChatMsgRecyclerViewAdapter.ItemSentViewHolder) : ControllerListener<ImageInfo> {
    override fun onSubmit(id: String?, callerContext: Any?) {}

    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
    }

    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}

    /**
     * This runs when the final image fails to load. It leaves the failure state on the holder
     * passed in at construction.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        Log.e("onFailure", "onFailure")
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String?) {}
}

/*
 * Marks a video-link preview as failed when its image load fails. As a Fresco controller listener
 * bound to one sent-message holder, it ignores every event except onFailure.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

class PreviewFailListener(private val holder: GroupStreamChatMsgRecyclerViewAdapter.ItemSentViewHolder) :
    ControllerListener<ImageInfo> {
    override fun onSubmit(id: String?, callerContext: Any?) {
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {}
    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}
    /**
     * On failure, the drawee gets the bg_33000000_radius_8 background and the fail label is shown;
     * nothing in this listener hides the label again.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String?) {}

}

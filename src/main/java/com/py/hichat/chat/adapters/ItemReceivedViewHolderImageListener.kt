/*
 * Fresco controller listener for a received row's video link preview. Every callback except
 * onFailure does nothing; a failed load gives the preview a rounded background and shows the
 * failure label.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

class ItemReceivedViewHolderImageListener(
    private val holder: GroupPinMsgRecyclerViewAdapter.ItemReceivedViewHolder
) : ControllerListener<ImageInfo> {

    override fun onSubmit(id: String?, callerContext: Any?) {}
    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {}
    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}
    /**
     * Only a final failure is handled; intermediate failures leave the row as it is.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String?) {}
}

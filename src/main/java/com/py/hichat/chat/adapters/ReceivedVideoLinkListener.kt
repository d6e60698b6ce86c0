/*
 * A Fresco controller listener for a received video-link preview. Only a failed load has an
 * effect: it logs the failure, gives the holder's preview view a dim rounded background and shows
 * the failure text. Every other callback is empty.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.util.Log
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qy.hailiao.R

class ReceivedVideoLinkListener(
    private val holder: ChatMsgRecyclerViewAdapter.ItemReceivedViewHolder
) :
    ControllerListener<ImageInfo> {

    override fun onSubmit(id: String?, callerContext: Any?) {

    }

    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
        Log.e("onFailure", "onFailure")
        // The background stands in for the image that never loaded, so the preview area stays
        // visible beside the failure text.
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String?) {
    }

    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {

    }

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {

    }
}

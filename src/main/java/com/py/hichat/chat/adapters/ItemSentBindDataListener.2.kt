package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.util.Log
import android.view.View
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.py.hichat.chat.adapters.GroupPinMsgRecyclerViewAdapter.ItemSentViewHolder
import com.qy.hailiao.R

/**
 * Fresco image listener for the video link preview. Only failure is handled; every other callback
 * is a no-op.
 */
class ItemSentBindDataListener internal constructor(private val holder: ItemSentViewHolder) :
    ControllerListener<ImageInfo> {
    override fun onSubmit(id: String?, callerContext: Any?) {}
    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {}
    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}
    /**
     * Shows the placeholder background and the preview-failed label instead of the image.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        Log.e("onFailure", "onFailure")
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String?) {}

}

/*
 * Fresco listeners that mark a sent video-link preview as failed when its image cannot load. The
 * outer class is bound to a sent-row holder of GroupChatMsgRecyclerViewAdapter, and the nested Pin
 * class to the imported holder of GroupPinMsgRecyclerViewAdapter. Both react only in onFailure:
 * they set the bg_33000000_radius_8 background and show tvPreviewFail.
 */
package com.py.hichat.chat.adapters

import android.graphics.drawable.Animatable
import android.util.Log
import android.view.View

import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.py.hichat.chat.adapters.GroupPinMsgRecyclerViewAdapter.ItemSentViewHolder
import com.qy.hailiao.R

/**
 * The holder is captured when the listener is built, so the change lands on whatever row that
 * holder shows when the callback runs.
 */
class SentPreviewLoadListener(private val holder: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder) :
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

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {

    }

    /**
     * Only the final failure changes views; intermediate failures are ignored, and no callback
     * here hides tvPreviewFail again.
     */
    override fun onFailure(id: String?, throwable: Throwable?) {
        //显示预览失败
        Log.e("onFailure","onFailure")
        holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
        holder.tvPreviewFail.visibility = View.VISIBLE
    }

    override fun onRelease(id: String?) {

    }

    /**
     * Fresco image listener for the video link preview. Only failure is handled; every other callback
     * is a no-op.
     * This one serves the own rows of GroupPinMsgRecyclerViewAdapter.
     */
    class Pin internal constructor(private val holder: ItemSentViewHolder) :
        ControllerListener<ImageInfo> {
        override fun onSubmit(id: String?, callerContext: Any?) {}
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {}
        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
        override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}
        /**
         * Same handling as the outer onFailure, applied to the pin list's holder type.
         */
        override fun onFailure(id: String?, throwable: Throwable?) {
            Log.e("onFailure", "onFailure")
            holder.sdvVideoLink.setBackgroundResource(R.drawable.bg_33000000_radius_8)
            holder.tvPreviewFail.visibility = View.VISIBLE
        }

        override fun onRelease(id: String?) {}

    }
}

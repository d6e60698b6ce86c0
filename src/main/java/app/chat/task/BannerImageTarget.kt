/*
 * Glide bitmap target that fills one of LiveHomeFragment's two banner slots. Opcode 0 fills
 * fullScreenBanner and shows fullScreenMask; any other opcode fills newMemberBanner and shows
 * newMemberMask.
 */
package app.chat.task

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BannerImageTarget(
    @JvmField val fragment: LiveHomeFragment,
    @JvmField val opcode: Int,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Each mask becomes visible only after its bitmap arrives, so a failed load leaves it
        // hidden.
        when (opcode) {
            0 -> {
                val img = resource

                fragment.binding.fullScreenBanner.setImageBitmap(img)
                fragment.binding.fullScreenMask.visibility = View.VISIBLE
            }
            else -> {
                val bannerImg = resource

                fragment.binding.newMemberBanner.setImageBitmap(bannerImg)
                fragment.binding.newMemberMask.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Leaves the views unchanged.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

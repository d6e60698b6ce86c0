package app.chat.task

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import targets.ImageTarget
import transitions.ImageTransition

/**
 * Opcode 0 fills the full-screen banner; any other opcode fills the new-member banner. Each mask
 * becomes visible only once its bitmap has loaded.
 */
class BannerImageTarget(
    @JvmField val fragment: LiveHomeFragment,
    @JvmField val opcode: Int,
) : ImageTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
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

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

package app.animation

import android.view.View
import com.py.hichat.pictures.ActivityShowPictureV2

/**
 * A tap on the picture of the picture viewer: hides its top bar (name, time) and bottom bar
 * (album, download) for a full view of the picture, and shows them again on the next tap.
 */
fun PictureViewerTapListener(activity: ActivityShowPictureV2) = View.OnClickListener {
    val binding = activity.mBinding
    val visibility = if (binding.layoutBottom.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    binding.layoutBottom.visibility = visibility
    binding.layoutMid.visibility = visibility
}

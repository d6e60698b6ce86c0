package app.helper

import android.view.View
import com.py.hichat.pictures.ActivityShowPicture

/**
 * Tap on a picture in the album viewer: hides the top bar (back, name, time) and the bottom bar
 * (album, download) for a full view of the picture, and shows them again on the next tap.
 */
class PictureTapListener(private val activity: ActivityShowPicture) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        val visibility = if (binding.layoutFirst.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.layoutFirst.visibility = visibility
        binding.layoutSecond.visibility = visibility
    }
}

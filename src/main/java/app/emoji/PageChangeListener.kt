/*
 * Reacts to ViewPager page changes for one of two owners, chosen by kind. A picture viewer
 * launches a visibility coroutine in its lifecycle scope when a page is selected. A background
 * preview rewrites its title on every scroll callback. Kind 0 ignores all events.
 */
package app.emoji

import androidx.lifecycle.lifecycleScope
import app.background.ui.BackgroundPreviewFragment
import app.chat.album.pictureVisibilityCoroutine
import com.py.hichat.R
import com.py.hichat.pictures.ActivityShowPicture
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.launch

/**
 * kind selects how owner is cast: 1 is an ActivityShowPicture, anything else but 0 a
 * BackgroundPreviewFragment.
 */
class PageChangeListener(val kind: Int, val owner: Any) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0, 1 -> {}
            else -> {
                val activity = owner as BackgroundPreviewFragment
                // Shows a one-based index against the drawable count: position 2 with five
                // drawables formats "3" and "5".
                activity.mBinding.titleText.text = activity.getString(R.string.chat_background_index_format).format((position + 1).toString(), activity.drawableIds.size.toString())
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> {
                val showPictureActivity = owner as ActivityShowPicture
                showPictureActivity.lifecycleScope.launch { pictureVisibilityCoroutine(showPictureActivity, position) }
            }
            else -> {}
        }
    }
}

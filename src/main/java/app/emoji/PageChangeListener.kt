package app.emoji

import androidx.lifecycle.lifecycleScope
import app.background.ui.BackgroundPreviewFragment
import app.chat.album.PictureVisibilityCoroutine
import com.py.hichat.R
import com.py.hichat.pictures.ActivityShowPicture
import G2.f_2
import kotlinx.coroutines.launch

/**
 * kind selects how owner is cast: 0 is an EmojiPalette, 1 an ActivityShowPicture, anything else a
 * BackgroundPreviewFragment.
 */
class PageChangeListener(val kind: Int, val owner: Any) : f_2 {

    override fun a(offset: Float, position: Int) {
        when (kind) {
            0, 1 -> {}
            else -> {
                val activity = owner as BackgroundPreviewFragment
                // The shown index is 1-based: position 0 with 5 drawables fills the format with
                // "1" and "5".
                activity.mBinding.titleText.text = activity.getString(R.string.chat_background_index_format).format((position + 1).toString(), activity.drawableIds.size.toString())
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> (owner as EmojiPalette).selectPage(position)
            1 -> {
                val showPictureActivity = owner as ActivityShowPicture
                // Each page selection launches a new coroutine in the activity's lifecycle scope.
                showPictureActivity.lifecycleScope.launch(block = PictureVisibilityCoroutine(showPictureActivity, position, null))
            }
            else -> {}
        }
    }
}

/*
 * Decides whether the picture viewer shows its content or its failure layout. PictureV2Check runs
 * on the IO dispatcher and returns whether the file exists. The view updates that follow run on
 * the caller's dispatcher, so this must be called from the main thread. Images load through
 * loadImageWithViews, while videos show a first-frame thumbnail and a play button.
 */
package app.chat.album

import android.view.View
import app.animation.PictureViewerTapListener
import app.databinding.*
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.AppUtils.loadImage
import app.util5.AppUtils.loadImageWithViews
import com.py.hichat.pictures.ActivityShowPictureV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPictureState(activity: ActivityShowPictureV2) {

    val fileExist = withContext(Dispatchers.IO) {
       PictureV2Check(activity, null).invokeSuspend(Unit) as Boolean
    }
    AppUtils.log("fileExist", fileExist.toString())
    val binding = activity.mBinding
    if (fileExist) {
        binding.rlSuccess.visibility = View.VISIBLE
        binding.llFailure.visibility = View.GONE
        // A tap listener is attached only on success, so the failure layout gets none.
        binding.sdvPic.setOnClickListener(PictureViewerTapListener(activity))

        if (activity.isImage) {
            binding.bottomImage.visibility = View.GONE
            val mUrl = ChatUtils.normalizeUrl(activity.imageLink)
            loadImageWithViews(
                binding.sdvPic, mUrl, binding.rlSuccess, binding.llFailure
            )
        } else {
            binding.bottomImage.visibility = View.VISIBLE
            // The play button reuses the click listener's else branch to open the video player.
            binding.bottomImage.setOnClickListener(PictureV2ClickListener(activity, PictureV2ClickListener.PLAY_VIDEO))
            loadImage(binding.sdvPic, activity.firstScreenUrl)
        }
    } else {
        binding.rlSuccess.visibility = View.GONE
        binding.llFailure.visibility = View.VISIBLE

    }
}

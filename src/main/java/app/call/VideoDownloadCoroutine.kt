/*
 * Fetches a video's download URL off the main thread, then either opens it in the app or hands it
 * to the file downloader, showing toasts on failure.
 */
package app.call

import android.net.Uri
import com.py.hichat.R
import com.py.hichat.models.ModelVideoDownloadUrl
import app.util2.AppUtils
import app.util5.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * shouldOpen resolves the link in-app; otherwise the video downloads as "<identifier>.mp4". An
 * empty response shows a system error.
 */
suspend fun VideoDownloadCoroutine(
	activity: BaseActivity,
	shouldOpen: Boolean,
	identifier: String,
) {
	val res = withContext(Dispatchers.IO) {
		VideoUrlCoroutine(identifier)
	} as String

	if (activity.isFinishing) return

	// The loading indicator is dismissed only after the activity is known not to be finishing.
	activity.dismissLoading()
	if (res.isNotEmpty()) {
		val videoDownloadBean = AppUtils.parseJson(
			ModelVideoDownloadUrl::class.java, res
		)
		if (videoDownloadBean.code == 200) {
			if (shouldOpen) {
				// A blank URL in open mode does nothing and shows no message.
				if (!videoDownloadBean.data.videoDownloadUrl.isBlank()) {
					activity.resolveShortLink(videoDownloadBean.data.videoDownloadUrl)
				}
			} else {
				val uri = Uri.parse(
					ChatUtils.normalizeUrl(
						videoDownloadBean.data.videoDownloadUrl
					)
				)
				ChatUtils.downloadFile(activity, uri, "$identifier.mp4")
			}
		} else {
			// Non-200 codes show the response's own message resource.
			val message = activity.getString(videoDownloadBean.strRes)
			activity.showToast(message)
		}
	} else {
		val stringFailed = activity.getString(R.string.err_system)
		activity.showToast(stringFailed)
	}
}

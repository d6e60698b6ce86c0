/*
 * Implements a media3 Player.Listener that drives loading and retry views on one of two
 * activities, chosen by kind and cast inside each callback. On a playback error it counts the
 * failure in a field of the activity, shows an extra view once the count has reached 5, shows the
 * loading view and calls the activity's reload method. On play state changes it toggles the
 * loading view. A kind that doesn't match target's class throws ClassCastException at the first
 * callback.
 */
package app.chat.tasks

import app.databinding.*
import android.util.Log
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import app.call.BaseActivity
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.group.ActivityGroupStream

// kind 0 serves ActivityGroupChatPage, any other value ActivityGroupStream.
class PlayerListener(val target: BaseActivity, val kind: Int) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        when (kind) {
            // Runs only while playbackLayout is visible: pendingItemCount climbs from 0 to 5 over
            // five errors, so from the sixth error on, the retry button appears, and
            // loadOverseasFeatures is still called every time.
            0 -> { val activity = target as ActivityGroupChatPage; if (!activity.isFinishing) { if (activity.binding.playbackLayout.visibility == View.VISIBLE) { if (activity.pendingItemCount >= 5) { activity.binding.retryButton.visibility = View.VISIBLE } else { activity.pendingItemCount++ }; activity.binding.loadingIndicator.visibility = View.VISIBLE; activity.loadOverseasFeatures() } } }
            else -> { val activity = target as ActivityGroupStream; if (!activity.isFinishing) { if (activity.defaultIndex >= 5) { activity.mBinding.headerLayout.visibility = View.VISIBLE } else { activity.defaultIndex++ }; activity.mBinding.loadingBar.visibility = View.VISIBLE; Log.e("errorCodeName", error.errorCodeName); Log.e("errorCode", error.errorCode.toString()); activity.refreshLiveStatus() } }
        }
    }
    /**
     * The loading indicator hides while playing and reappears whenever playback
     * stops.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (kind) {
            // The indicator follows the play state only while playbackLayout is visible, and once
            // playback starts, GroupChatUiRunnable(activity, 5) is posted to the UI thread.
            0 -> { val activity = target as ActivityGroupChatPage; if (!activity.isFinishing) { if (activity.binding.playbackLayout.visibility == View.VISIBLE) { activity.binding.loadingIndicator.visibility = if (isPlaying) View.GONE else View.VISIBLE; if (isPlaying) { activity.runOnUiThread(GroupChatUiRunnable(activity, 5)) } } } }
            else -> { val activity = target as ActivityGroupStream; if (!activity.isFinishing) { Log.e("onIsPlayingChanged", isPlaying.toString()); activity.mBinding.loadingBar.visibility = if (isPlaying) View.GONE else View.VISIBLE } }
        }
    }
}

/*
 * Loads the group's live stream. The fetch runs on the IO dispatcher; on code 200 the ExoPlayer is
 * pointed at the stream unless it is paused, the follow-order and promotion panels are chosen from
 * searchGroupModel, and the stats poll job is restarted. Any other code pauses playback and hides
 * the stream UI, and an empty response shows a system error.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import app.lambdas.DispatchLambda
import app.call.BaseActivity
import app.audio.ChatHelper
import app.util2.AppUtils
import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelGroupStream
import com.py.hichat.models.ModelStatsEvent
import com.py.hichat.models.isChinaUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ActivityGroupChatPage.loadStream() {
    val responseJson = withContext(Dispatchers.IO, GroupLiveStreamFetch(this, null) as suspend CoroutineScope.() -> String)
    // The response is dropped if the activity began finishing during the request, so a closing
    // page's views are not touched.
    if (isFinishing) return

    if (responseJson.isNotEmpty()) {
        val streamModel = AppUtils.parseJson(ModelGroupStream::class.java, responseJson) as ModelGroupStream
        if (streamModel.code == 200) {
            val m3u8Url = streamModel.data.m3u8Url
            val m3u8AesUrl = streamModel.data.m3u8AesUrl
            val flvUrl = streamModel.data.flvUrl
            
            binding.tvStreamTitle.setText(streamModel.data.title)
            binding.tvStreamTitleFull.setText(streamModel.data.title)
            
            if (!isStreamPaused) {
                // Clearing old items first means each successful load replaces the previous source
                // instead of queuing after it.
                mExoPlayer.clearMediaItems()
                binding.pbStreamLoading.setVisibility(android.view.View.VISIBLE)
                val mediaItem = MediaItem.fromUri(streamModel.data.getAvailableUrl())
                mExoPlayer.setMediaItem(mediaItem)
                mExoPlayer.prepare()
                mExoPlayer.setPlayWhenReady(true)
                // The listener is detached before being attached again because this method can run
                // several times on the same player.
                mExoPlayer.removeListener(playerListener)
                mExoPlayer.addListener(playerListener)
                binding.rlStream.setVisibility(android.view.View.VISIBLE)
            } else {
                mExoPlayer.pause()
            }
            
            searchGroupModel?.let { model ->
                if (BaseActivity.isResumed) {
                    // Trader groups take precedence: a group that is also a major promote group
                    // shows only the follow-order panel, and llFamex loses its click listener.
                    if (model.traderInfo != null) {
                        binding.rlFollowOrder.setVisibility(if (isChinaUser()) android.view.View.GONE else android.view.View.VISIBLE)
                        binding.llFamex.setVisibility(android.view.View.GONE)
                        binding.llFamex.setOnClickListener(null as View.OnClickListener?)
                        // An EXPOSURE event is sent on each load of a trader group's stream while
                        // resumed, without waiting for it.
                        val statsPayload = Gson().toJson(ModelStatsEvent("EXPOSURE", groupId))
                        lifecycleScope.launch(block = StatsEventSender(this, statsPayload))
                    } else if (model.isMajorPromoteGroup) {
                        binding.rlFollowOrder.setVisibility(android.view.View.GONE)
                        binding.llFamex.setVisibility(if (isChinaUser()) android.view.View.GONE else android.view.View.VISIBLE)
                        ChatUtils.setDebouncedClickListener(binding.llFamex, DispatchLambda(2, this))
                    } else {
                        binding.rlFollowOrder.setVisibility(android.view.View.GONE)
                        binding.llFamex.setVisibility(android.view.View.GONE)
                        binding.llFamex.setOnClickListener(null as View.OnClickListener?)
                    }
                } else {
                    binding.rlFollowOrder.setVisibility(android.view.View.GONE)
                    binding.llFamex.setVisibility(android.view.View.GONE)
                    binding.llFamex.setOnClickListener(null as View.OnClickListener?)
                }
            }
            
            binding.imgLiveView.setVisibility(if (isChinaUser()) android.view.View.GONE else android.view.View.VISIBLE)
            binding.ivStreamCover.setVisibility(android.view.View.GONE)
            // The previous poll job is cancelled first so repeated loads do not leave several
            // polls running.
            cancelPollJob()
            memberItem?.let { 
                // The poll runs in a new scope on Dispatchers.Default rather than lifecycleScope,
                // so only cancelPollJob stops it; it starts only when memberItem is set.
                pollJob = CoroutineScope(Dispatchers.Default).launch { GroupVideoStatsPollTask(this@loadStream).run() }
            }
        } else {
            // A non-200 code also stops polling, tears down the stream UI, and then refreshes the
            // group call button.
            cancelPollJob()
            mExoPlayer.pause()
            binding.rlStream.setVisibility(android.view.View.GONE)
            binding.imgLiveView.setVisibility(android.view.View.GONE)
            binding.llStreamBar.setVisibility(android.view.View.GONE)
            binding.rlFollowOrder.setVisibility(android.view.View.GONE)
            binding.llFamex.setVisibility(android.view.View.GONE)
            binding.llFamex.setOnClickListener(null as View.OnClickListener?)
            updateGroupCallButton()
        }
    } else {
        ChatHelper.showGroupResString(this, R.string.err_system, "getString(R.string.err_system)")
    }
}

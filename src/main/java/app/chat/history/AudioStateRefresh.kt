package app.chat.history

import android.media.MediaPlayer
import app.audio.ChatHelper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Restores the audio row's chronometer and play icon from the item, and starts playback when
 * isPlayingAudio is true and the player is not already playing. All rows share the adapter's one
 * player.
 */
suspend fun audioStateRefresh(
    item: HistoryItem,
    elapsed: Ref.LongRef,
    holder: CompactMessageViewHolder,
    state: GroupChatAdapter
) {
    val fileExist = withContext(Dispatchers.IO, StreamSentPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean)
    Log.e("fileExist",fileExist.toString())
    if(fileExist) {
        // A duration of zero or less is treated as unknown, so LocalAudioDurationLoader fills
        // elapsed instead.
        if (item.chat.audioDuration <= 0L) {
            MainScope().launch { LocalAudioDurationLoader(elapsed,item,holder).load() }
            } else {
                elapsed.element = item.chat.audioDuration
                // The chronometer shows elapsedRealtime minus base, so a 5000 ms duration displays
                // 0:05.
                holder.meterTime.base = SystemClock.elapsedRealtime() - elapsed.element
            }

            // With null, the row keeps the duration display set above.
            if (item.isPlayingAudio!=null) {
                if (item.isPlayingAudio!!) {
                    // Playback counts up from zero rather than down from the duration; a rebind
                    // while the clip plays counts on from the clip's position.
                    holder.meterTime.base= SystemClock.elapsedRealtime() - (state.player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    holder.meterTime.start()
                    holder.playAudioIcon.setImageResource(R.drawable.ic_pause)

                    if (state.player == null) {
                        state.player = MediaPlayer()
                    }

                    state.player?.apply {
                        try {
                            // Only this row is flagged playing, so a player already playing holds
                            // its clip: a rebind leaves it playing.
                            if (!isPlaying) {
                            // reset() returns the shared player to idle; setDataSource on a player
                            // still holding another source throws IllegalStateException.
                            this.reset()
                            this.setDataSource(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text)))
                            // prepare() blocks the calling thread until the source is ready.
                            withContext(Dispatchers.IO) { prepare() }
                            // A stop tap while the source loaded has cleared the flag.
                            if (item.isPlayingAudio != true) return
                            start()
                            }
                            this.setOnCompletionListener(AudioCompletionListener( this,
                                holder, item,state, elapsed, 9))
                        } catch (e: IOException) {
                            Toast.makeText(
                                state.context,
                                R.string.failed_to_play_audio,
                                Toast.LENGTH_SHORT
                            ).show()
                            holder.meterTime.base = SystemClock.elapsedRealtime() - elapsed.element
                            holder.meterTime.stop()
                            item.isPlayingAudio=false
                            holder.playAudioIcon.setImageResource(R.drawable.ic_play_audio)
                        }
                    }
                } else {
                    ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), elapsed.element, holder.meterTime)
                    holder.playAudioIcon.setImageResource(R.drawable.ic_play_audio)
                    item.isPlayingAudio=false
                }
            }
        } else {
            // When the file check is false the chronometer shows zero.
            holder.meterTime.base = SystemClock.elapsedRealtime()
        }
}

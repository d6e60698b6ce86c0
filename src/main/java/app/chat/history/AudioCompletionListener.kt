/*
 * Restores a chat row to its stopped state when its audio finishes playing. On completion the
 * stored player is reset, ChatHelper.resetChronometer is given the current elapsedRealtime, the
 * duration held in durationRef and the row's timer view, the play icon goes back to ic_play, and
 * the item's isPlayingAudio flag is cleared. The variant number, fixed at construction, selects
 * which view holder class the holder is cast to, which timer field is used, and whether chatItem
 * is a HistoryItem or a ModelPinHistory. durationRef is a shared mutable box read only when
 * playback ends, so a duration written into it after the listener was built is the one used.
 */
package app.chat.history

import android.media.MediaPlayer
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChatHelper
import com.py.hichat.R
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref

/**
 * Each caller must pair variant with a holder of the matching class and the matching item type; a
 * mismatch fails with ClassCastException inside onCompletion, not at construction.
 */
class AudioCompletionListener(
    private val player: MediaPlayer,
    private val holder: RecyclerView.ViewHolder,  // store ViewHolder directly
    private val chatItem: Any,
    private val owner: RecyclerView.Adapter<*>,
    private val durationRef: Ref.LongRef,
    private val variant: Int
) : MediaPlayer.OnCompletionListener {

    /**
     * The mp argument is not used; every branch resets the stored player, which is the same object
     * only when this listener was registered on it.
     */
    override fun onCompletion(mp: MediaPlayer) {
        val vh = holder

        // Timer fields by variant: audioTimer for 0, 2, 4 and the fallback, recordingTimer for 5,
        // meterTime for the rest. Variants 6, 7, 10 and the fallback clear the flag on a
        // ModelPinHistory; all others clear it on a HistoryItem.
        when (variant) {
            0 -> {
                // reset() returns the player to its idle state, so it needs a new data source and
                // prepare before it can play again.
                player.reset()
                // The bare cast smart-casts vh to this class for the rest of the branch, which is
                // what lets audioTimer and playAudioIcon resolve.
                vh as ChatHistoryViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.audioTimer)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            1 -> {
                player.reset()
                vh as AssistantSentViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.meterTime)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            2 -> {
                player.reset()
                vh as ChatHistoryViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.audioTimer)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            3 -> {
                player.reset()
                vh as HistoryItemViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.meterTime)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            4 -> {
                player.reset()
                vh as GroupReceivedViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.audioTimer)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            5 -> {
                player.reset()
                vh as MessageViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.recordingTimer)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            6 -> {
                player.reset()
                vh as GroupPinnedReceivedViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.meterTime)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as ModelPinHistory).isPlayingAudio = false
            }
            7 -> {
                player.reset()
                vh as GroupPinnedSentViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.meterTime)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as ModelPinHistory).isPlayingAudio = false
            }
            8 -> {
                player.reset()
                vh as GroupChatViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.meterTime)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            9 -> {
                player.reset()
                vh as CompactMessageViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.meterTime)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as HistoryItem).isPlayingAudio = false
            }
            10 -> {
                player.reset()
                vh as PinnedMessageHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.meterTime)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as ModelPinHistory).isPlayingAudio = false
            }
            else -> {
                // Any variant outside 0–10, including negatives, lands here and expects a
                // PrivatePinnedSentViewHolder.
                player.reset()
                vh as PrivatePinnedSentViewHolder
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), durationRef.element, vh.audioTimer)
                vh.playAudioIcon.setImageResource(R.drawable.ic_play)
                (chatItem as ModelPinHistory).isPlayingAudio = false
            }
        }
    }
}

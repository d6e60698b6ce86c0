/*
 * Loads an item's media duration and stores it in both the shared LongRef and the item's chat.
 */
package app.chat.history

import android.os.SystemClock
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref

suspend fun updateAudioDuration(
    startRef: Ref.LongRef,
    item: HistoryItem,
    holder: ChatHistoryViewHolder,
) {
    startRef.element = (loadVideoDuration(item) as Number).toLong()
    item.chat.audioDuration = startRef.element
    if (item.isPlayingAudio == true) return
    // Setting base this far back makes the Chronometer show the duration; an item that is already
    // playing keeps its running timer.
    holder.audioTimer.base = SystemClock.elapsedRealtime() - startRef.element
}

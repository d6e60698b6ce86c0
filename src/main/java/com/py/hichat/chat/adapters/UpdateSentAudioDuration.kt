/*
 * Finds a sent pinned audio clip's duration on the IO dispatcher, stores it on the chat model,
 * then moves the holder's timer base back by it.
 */
package com.py.hichat.chat.adapters

import android.os.SystemClock
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PinMsgRecyclerViewAdapter.updateSentAudioDuration(
    item: ModelPinHistory,
    holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder
) {
    val audioDuration = withContext(Dispatchers.IO) {
        UtilTools.getAudioDuration(
            UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
        )
    }
    item.chat.audioDuration = audioDuration
    // For example, a 5000 ms clip sets the base 5000 ms before now.
    holder.meterTime.base = SystemClock.elapsedRealtime() - audioDuration
}

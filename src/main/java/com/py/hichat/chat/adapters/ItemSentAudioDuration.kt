/*
 * Measures a sent row's audio length from its decrypted message address, caches it on the chat and
 * backdates the row's chronometer to show it.
 */
package com.py.hichat.chat.adapters

import android.os.SystemClock
import com.py.hichat.chat.adapters.GroupPinMsgRecyclerViewAdapter.ItemSentViewHolder
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import kotlin.jvm.internal.Ref

internal suspend fun GroupPinMsgRecyclerViewAdapter.itemSentAudioDuration(
    millSecond: Ref.LongRef,
    item: ModelPinHistory,
    holder: ItemSentViewHolder
) {
    millSecond.element = UtilTools.getAudioDuration(
        UtilTools.replaceHost(
            UtilAES.decrypt(item.chat.text)
        )
    )
    item.chat.audioDuration = millSecond.element
    // A base 5000 ms before now makes the chronometer read 00:05.
    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
}

/*
 * Reads the duration of an audio message's file, stores it on the message and in the passed
 * reference, and sets the holder's meter to show that length; there is one version for each of two
 * adapters.
 */
package com.py.hichat.chat.adapters

import android.os.SystemClock
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref

suspend fun loadAudioDuration(
    historyItem: HistoryItem,
    holder: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder,
    millSecond: Ref.LongRef
) {
    val audioFile: String = UtilTools.replaceHost(UtilAES.decrypt(historyItem.chat.text))
    millSecond.element = UtilTools.getAudioDuration(audioFile)
    historyItem.chat.audioDuration = millSecond.element
    // The base is set to now minus the duration, so a timer counting from the base reads the clip
    // length: 5000 ms shows 0:05.
    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
}

suspend fun GroupStreamChatMsgRecyclerViewAdapter.loadAudioDuration(
    millSecond: Ref.LongRef,
    item: HistoryItem,
    holder: GroupStreamChatMsgRecyclerViewAdapter.ItemSentViewHolder
) {
    millSecond.element = UtilTools.getAudioDuration(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))).toLong()
    item.chat.audioDuration = millSecond.element
    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
}

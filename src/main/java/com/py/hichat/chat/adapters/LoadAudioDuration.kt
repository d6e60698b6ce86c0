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
    // The duration is in milliseconds. It is cached on the chat and passed back through
    // millSecond.
    millSecond.element = UtilTools.getAudioDuration(audioFile)
    historyItem.chat.audioDuration = millSecond.element
    // Sets the base that far in the past so the chronometer reads the full length. For example,
    // 5000 ms shows 00:05.
    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
}

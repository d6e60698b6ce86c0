/*
 * Works out a sent audio message's duration off the main thread, stores it on the chat item and in
 * the caller's LongRef, then shows it on the holder's chronometer.
 */
package com.py.hichat.chat.adapters

import android.os.SystemClock
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun loadAudioDuration(
    millSecond: Ref.LongRef,
    item: HistoryItem,
    holder: ChatMsgRecyclerViewAdapter.ItemSentViewHolder
) {
    millSecond.element = withContext(Dispatchers.IO) {
        val decryptString = UtilAES.decrypt(item.chat.text)
        // The duration is read from the decrypted url
        val realPath = UtilTools.replaceHost(decryptString)
        UtilTools.getAudioDuration(realPath)
    }
    item.chat.setAudioDuration(millSecond.element)
    // A base of now minus the duration makes the chronometer read the duration, so 5000 ms shows
    // 00:05.
    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
}

/*
 * Looks up a clip's length from its decrypted, host-replaced address and stores it on the chat so
 * later binds can skip the lookup. It then sets the row's chronometer to that length through the
 * shared millSecond holder.
 */
package com.py.hichat.chat.adapters

import android.os.SystemClock
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import kotlin.jvm.internal.Ref

suspend fun bindAudioDuration(
    millSecond: Ref.LongRef,
    item: ModelPinHistory,
    holder: GroupPinMsgRecyclerViewAdapter.ItemReceivedViewHolder
) {
    millSecond.element = UtilTools.getAudioDuration(
        UtilTools.replaceHost(
            UtilAES.decrypt(
                item.chat.getText()
            )
        )
    )
    item.chat.setAudioDuration(millSecond.element)
    holder.meterTime.setBase(SystemClock.elapsedRealtime() - millSecond.element)
}

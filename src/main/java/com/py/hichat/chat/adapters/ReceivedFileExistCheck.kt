/*
 * Runs the same existence check as bindFileExist, but finds the item through the holder's current
 * binding position in the adapter list, so it must be called while the holder is bound.
 */
package com.py.hichat.chat.adapters

import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools

fun receivedFileExist(
    adapter: GroupPinMsgRecyclerViewAdapter,
    holder: GroupPinMsgRecyclerViewAdapter.ItemReceivedViewHolder
): Boolean {
    return UtilTools.isFileExists(
        UtilTools.replaceHost(
            UtilAES.decrypt(
                (adapter.mList[holder.bindingAdapterPosition] as ModelPinHistory).chat.getText()
            )
        )
    )
}

/*
 * Reports whether the clip for the row at the holder's current adapter position exists, using its
 * decrypted message text with the host rewritten.
 */
package com.py.hichat.chat.adapters

import com.py.hichat.chat.adapters.GroupPinMsgRecyclerViewAdapter.ItemSentViewHolder
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools

internal suspend fun GroupPinMsgRecyclerViewAdapter.itemSentFileExist(holder: ItemSentViewHolder): Boolean =
    UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt((mList[holder.bindingAdapterPosition] as ModelPinHistory).chat.text)))

package com.py.hichat.chat.adapters

import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools

/**
 * Checks the decrypted text with its host rewritten, the address the row plays.
 */
internal suspend fun GroupPinMsgRecyclerViewAdapter.itemSentBindFileExist(item: ModelPinHistory): Boolean =
    UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))

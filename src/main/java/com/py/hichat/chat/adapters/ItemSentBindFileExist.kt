package com.py.hichat.chat.adapters

import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools

/**
 * Checks the decrypted text as is, without the host rewrite.
 */
internal suspend fun GroupPinMsgRecyclerViewAdapter.itemSentBindFileExist(item: ModelPinHistory): Boolean =
    UtilTools.isFileExists(UtilAES.decrypt(item.chat.text))

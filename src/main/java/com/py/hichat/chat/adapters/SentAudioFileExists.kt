/*
 * Decrypts the pinned chat text, applies the host replacement, and reports whether a file exists
 * at the resulting path.
 */
package com.py.hichat.chat.adapters

import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools

internal fun PinMsgRecyclerViewAdapter.isSentAudioFileExists(item: ModelPinHistory): Boolean {
    return UtilTools.isFileExists(
        UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
    )
}

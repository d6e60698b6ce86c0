/*
 * Reports whether the audio file behind an item exists, resolving the path by decrypting the chat
 * text and replacing its host.
 */
package com.py.hichat.chat.adapters

import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools

fun bindFileExist(item: ModelPinHistory): Boolean {
    return (UtilTools.isFileExists(
        UtilTools.replaceHost(
            UtilAES.decrypt(
                item.chat.getText()
            )
        )
    ))
}

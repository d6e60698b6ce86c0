/*
 * Reports whether a history item's audio is stored locally, by decrypting its text, rewriting the
 * host and checking that path.
 */
package com.py.hichat.chat.adapters

import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem

fun isAudioFileExists(item: HistoryItem): Boolean {
    val url = item.chat.text
    val decryptString = UtilAES.decrypt(url)
    val realPath = UtilTools.replaceHost(decryptString)
    return UtilTools.isFileExists(realPath)
}

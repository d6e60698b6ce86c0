/*
 * Checks whether the file named by the message's decrypted, host-rewritten text exists.
 */
package com.py.hichat.chat.adapters

import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem

fun HistoryItem.chatItemFileExists(): Boolean {
    return UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(this.chat.text)))
}

package com.py.hichat.chat.adapters

/**
 * Voice messages received while the app runs: the distinct audioMemberCode of each (a message
 * counts once however often its row is bound) and how many there are.
 */
object Const {
    val receivedAudioCodeArray = ArrayList<String>()
    var receivedAudioTotalCount = 0
}

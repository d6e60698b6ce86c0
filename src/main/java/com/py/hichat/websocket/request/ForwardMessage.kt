/*
 * Pairs history ids with chat ids to send them to; both lists start as fresh empty ArrayLists.
 */
package com.py.hichat.websocket.request

import java.util.ArrayList

data class ForwardMessage(
    var historyIdList: ArrayList<String> = arrayListOf(),
    var toChatIdList: ArrayList<String> = arrayListOf()
){
    override fun toString(): String {
        return "ForwardMessage(historyIdList=$historyIdList, toChatIdList=$toChatIdList)"
    }
}

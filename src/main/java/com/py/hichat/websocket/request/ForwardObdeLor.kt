/*
 * Pairs odfId values with target chat ids; each instance gets its own empty ArrayLists by default.
 */
package com.py.hichat.websocket.request

import java.util.ArrayList

data class ForwardObdeLor(
    var odfIdList: ArrayList<String> = arrayListOf(),
    var toChatIdList: ArrayList<String> = arrayListOf()
){
    override fun toString(): String {
        return "ForwardObdeLor(odfIdList=$odfIdList, toChatIdList=$toChatIdList)"
    }
}

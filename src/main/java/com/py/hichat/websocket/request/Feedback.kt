/*
 * Data holder carrying one id string, which defaults to empty.
 */
package com.py.hichat.websocket.request

data class Feedback(
    var id: String = ""
){
    override fun toString(): String {
        return "Feedback(id=$id)"
    }
}

/*
 * Response envelope pairing a required code and message with streamer entries that may be null.
 */
package com.py.hichat.models

data class  LiveStreamerList(
 val code: Int,
 val message: String,
 var data: MutableList<LiveStreamerDetail?> = mutableListOf()
)

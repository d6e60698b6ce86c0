/*
 * Pairs an Int resource id with a mutable selection flag.
 */
package com.py.hichat.chat.background

data class ModelPrivateChatBG
    (val resourceId: Int,
    var isSelected : Boolean)

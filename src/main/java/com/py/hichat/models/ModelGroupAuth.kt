/*
 * Serializable set of group permission flags.
 */
package com.py.hichat.models

import java.io.Serializable

/**
 * Defaults allow sending links, images and messages; the other six permissions start off, and only
 * the last four can change after construction.
 */
data class ModelGroupAuth(
    val checkUserInfo: Boolean = false,
    val pin: Boolean = false,
    val sendLink: Boolean = true,
    val sendImage: Boolean = true,
    val sendMessage: Boolean = true,
    var showGroupNumber : Boolean = false,
    var editGroupNickname : Boolean = false,
    var startGroupCall : Boolean = false,
    var wholeHistory : Boolean = false
) : Serializable

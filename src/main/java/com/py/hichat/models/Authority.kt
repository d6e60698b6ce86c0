/*
 * Holds three read-only Boolean flags, all required at construction.
 */
package com.py.hichat.models

data class Authority(
    val checkUserInfo: Boolean,
    val pin: Boolean,
    val sendMessage: Boolean
)

/*
 * Pairs a button's label text with its callback data string.
 */
package com.py.hichat.models

data class InlineKeyboardButton(
    val text: String = "",
    val callbackData: String = ""
)

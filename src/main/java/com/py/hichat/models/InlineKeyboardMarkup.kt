/*
 * Arranges inline keyboard buttons in rows, where each inner list is one row; the keyboard is
 * empty by default.
 */
package com.py.hichat.models

data class InlineKeyboardMarkup(
    val keyboard: List<List<InlineKeyboardButton>> = emptyList()
)

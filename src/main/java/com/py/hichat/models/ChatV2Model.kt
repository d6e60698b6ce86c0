/*
 * Bundles message text and parse mode with optional photo, multi-photo or document attachments, a
 * caption and reply markup, every field defaulted.
 */
package com.py.hichat.models

data class ChatV2Model(
    val text: String = "",
    val parseMode: String = "",
    val photo: Photo? = null,
    val multiPhoto: MultiPhoto? = null,
    val document: Document? = null,
    val caption: String = "",
    val replyMarkup : InlineKeyboardMarkup? = null
){
    val isText: Boolean
    get() {
        // Caption and reply markup are ignored here, so this is true even when text is empty.
        return photo == null && multiPhoto == null && document == null
    }
}

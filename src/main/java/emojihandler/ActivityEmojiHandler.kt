package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 4 of GoogleEmojiProvider (Activities). Each emoji's picture is row y of sprite sheet 3.
 */
class ActivityEmojiHandler : EmojiHandler {
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\u26BD", listOf("soccer"), 3, 0),
        GoogleEmoji("\uD83C\uDFC0", listOf("basketball"), 3, 1),
        GoogleEmoji("\uD83C\uDFBE", listOf("tennis"), 3, 2),
        GoogleEmoji("\uD83C\uDFAE", listOf("video_game"), 3, 3),
        GoogleEmoji("\uD83C\uDF89", listOf("tada"), 3, 4)
    )

    override val categoryNames: Map<String, String> = mapOf("en" to "Activities", "zh" to "活动")
}

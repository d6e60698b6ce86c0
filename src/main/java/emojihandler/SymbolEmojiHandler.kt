package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 7 of GoogleEmojiProvider (Symbols). Each emoji's picture is row y of sprite sheet 6.
 */
class SymbolEmojiHandler : EmojiHandler {
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\u2764\uFE0F", listOf("heart"), 6, 0),
        GoogleEmoji("\u2705", listOf("white_check_mark"), 6, 1),
        GoogleEmoji("\u274C", listOf("x"), 6, 2),
        GoogleEmoji("\u2B50", listOf("star"), 6, 3),
        GoogleEmoji("\uD83D\uDCAF", listOf("100"), 6, 4)
    )

    override val categoryNames: Map<String, String> = mapOf("en" to "Symbols", "zh" to "符号")
}

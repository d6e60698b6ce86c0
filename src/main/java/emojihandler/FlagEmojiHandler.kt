package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 8 of GoogleEmojiProvider (Flags). Each emoji's picture is row y of sprite sheet 7.
 */
class FlagEmojiHandler : EmojiHandler {
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\uD83C\uDFC1", listOf("checkered_flag"), 7, 0),
        GoogleEmoji("\uD83D\uDEA9", listOf("triangular_flag_on_post"), 7, 1),
        GoogleEmoji("\uD83C\uDDE8\uD83C\uDDF3", listOf("cn"), 7, 2),
        GoogleEmoji("\uD83C\uDDFA\uD83C\uDDF8", listOf("us"), 7, 3),
        GoogleEmoji("\uD83C\uDDEC\uD83C\uDDE7", listOf("gb"), 7, 4)
    )

    override val categoryNames: Map<String, String> = mapOf("en" to "Flags", "zh" to "旗帜")
}

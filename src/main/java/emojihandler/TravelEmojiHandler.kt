package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 5 of GoogleEmojiProvider (Travel). Each emoji's picture is row y of sprite sheet 4.
 */
class TravelEmojiHandler : EmojiHandler {
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\uD83D\uDE97", listOf("car"), 4, 0),
        GoogleEmoji("\u2708\uFE0F", listOf("airplane"), 4, 1),
        GoogleEmoji("\uD83D\uDE80", listOf("rocket"), 4, 2),
        GoogleEmoji("\uD83C\uDFE0", listOf("house"), 4, 3),
        GoogleEmoji("\uD83C\uDF0D", listOf("earth_africa"), 4, 4)
    )

    override val categoryNames: Map<String, String> = mapOf("en" to "Travel", "zh" to "旅行")
}

package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 2 of GoogleEmojiProvider (Nature). Each emoji's picture is row y of sprite sheet 1.
 */
class NatureEmojiHandler : EmojiHandler {
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\uD83D\uDC36", listOf("dog"), 1, 0),
        GoogleEmoji("\uD83D\uDC31", listOf("cat"), 1, 1),
        GoogleEmoji("\uD83D\uDC3B", listOf("bear"), 1, 2),
        GoogleEmoji("\uD83C\uDF38", listOf("cherry_blossom"), 1, 3),
        GoogleEmoji("\uD83C\uDF33", listOf("deciduous_tree"), 1, 4),
        GoogleEmoji("\u2600\uFE0F", listOf("sunny"), 1, 5)
    )

    override val categoryNames: Map<String, String> = mapOf("en" to "Nature", "zh" to "自然")
}

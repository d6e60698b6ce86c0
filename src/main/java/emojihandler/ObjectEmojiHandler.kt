package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 6 of GoogleEmojiProvider (Objects). Each emoji's picture is row y of sprite sheet 5.
 */
class ObjectEmojiHandler : EmojiHandler {
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\uD83D\uDCF1", listOf("iphone"), 5, 0),
        GoogleEmoji("\uD83D\uDCBB", listOf("computer"), 5, 1),
        GoogleEmoji("\uD83D\uDCA1", listOf("bulb"), 5, 2),
        GoogleEmoji("\uD83C\uDF81", listOf("gift"), 5, 3),
        GoogleEmoji("\uD83D\uDCDA", listOf("books"), 5, 4)
    )

    override val categoryNames: Map<String, String> = mapOf("en" to "Objects", "zh" to "物品")
}

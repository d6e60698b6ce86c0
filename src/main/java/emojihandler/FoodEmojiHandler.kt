package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 3 of GoogleEmojiProvider (Food). Each emoji's picture is row y of sprite sheet 2.
 */
class FoodEmojiHandler : EmojiHandler {
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\uD83C\uDF4E", listOf("apple"), 2, 0),
        GoogleEmoji("\uD83C\uDF4C", listOf("banana"), 2, 1),
        GoogleEmoji("\uD83C\uDF54", listOf("hamburger"), 2, 2),
        GoogleEmoji("\uD83C\uDF55", listOf("pizza"), 2, 3),
        GoogleEmoji("\uD83C\uDF70", listOf("cake"), 2, 4),
        GoogleEmoji("\u2615", listOf("coffee"), 2, 5)
    )

    override val categoryNames: Map<String, String> = mapOf("en" to "Food", "zh" to "食物")
}

/*
 * Lists eight face emoji, each with one shortcode and its sprite position, plus the tab's title
 * keyed by language code.
 */
package emojihandler

import app.emoji.EmojiHandler
import emoji.google.GoogleEmoji

/**
 * Emoji tab 1 of GoogleEmojiProvider (Faces). Each emoji's picture is row y of sprite sheet 0.
 */
class FaceEmojiHandler : EmojiHandler {
    /**
     * Entries run in the order of their positions, 0 to 7, on sheet 0.
     */
    override val emojis: List<GoogleEmoji> = listOf(
        GoogleEmoji("\uD83D\uDE00", listOf("grinning"), 0, 0),
        GoogleEmoji("\uD83D\uDE02", listOf("joy"), 0, 1),
        GoogleEmoji("\uD83D\uDE0A", listOf("blush"), 0, 2),
        GoogleEmoji("\uD83D\uDE0D", listOf("heart_eyes"), 0, 3),
        GoogleEmoji("\uD83D\uDE0E", listOf("sunglasses"), 0, 4),
        GoogleEmoji("\uD83D\uDE22", listOf("cry"), 0, 5),
        GoogleEmoji("\uD83D\uDE21", listOf("rage"), 0, 6),
        GoogleEmoji("\uD83D\uDC4D", listOf("thumbsup"), 0, 7)
    )

    /**
     * Only English and Chinese titles are given.
     */
    override val categoryNames: Map<String, String> = mapOf("en" to "Faces", "zh" to "表情")
}

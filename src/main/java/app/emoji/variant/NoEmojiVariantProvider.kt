/*
 * Supplies an emoji variant policy that offers no alternatives, returns each requested emoji
 * unchanged, and ignores recording and clearing.
 */
package app.emoji.variant

import emoji.google.GoogleEmoji

object NoEmojiVariantProvider : EmojiVariantProvider {
    override fun getVariants(emoji: GoogleEmoji): List<GoogleEmoji> = emptyList()
    override fun resolveVariant(desiredEmoji: GoogleEmoji): GoogleEmoji = desiredEmoji
    override fun recordVariant(newVariant: GoogleEmoji) { /* no-op */ }
    override fun clear() { /* no-op */ }
}

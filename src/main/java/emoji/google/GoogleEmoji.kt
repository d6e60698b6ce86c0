/*
 * Represents one emoji whose image sits in a sprite sheet at spriteX, spriteY, with optional
 * variants that point back to it through parent. The base property follows parent links to the top
 * emoji, and equality and hashing compare the values.
 */
package emoji.google

import com.vanniktech.emoji.Emoji

class GoogleEmoji(
    override val unicode: String,
    override val shortcodes: List<String>,
    val spriteX: Int,
    val spriteY: Int,
    override val variants: List<GoogleEmoji> = emptyList()
) : Emoji {
    /**
     * Set by the owning emoji's init; stays null for a top-level emoji.
     */
    var parent: GoogleEmoji? = null

    init {
        // Each variant passed in gets this emoji as its parent, which base relies on.
        for (variant in variants) {
            variant.parent = this
        }
    }

    // Root of the variant chain
    override val base: GoogleEmoji by lazy(LazyThreadSafetyMode.NONE) {
        // Computed once on first access without locking, so a parent assigned later is not seen; a
        // variant returns its owner, and a top-level emoji returns itself.
        var result = this
        while (result.parent != null) {
            result = result.parent!!
        }
        result
    }

    /**
     * Compares variants but not parent, so the back-links cause no recursion.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as GoogleEmoji

        if (unicode != other.unicode) return false
        if (shortcodes != other.shortcodes) return false
        if (spriteX != other.spriteX) return false
        if (spriteY != other.spriteY) return false
        if (variants != other.variants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unicode.hashCode()
        result = 31 * result + shortcodes.hashCode()
        result = 31 * result + spriteX
        result = 31 * result + spriteY
        result = 31 * result + variants.hashCode()
        return result
    }

    override fun toString(): String =
        "GoogleEmoji(unicode='$unicode', shortcodes=$shortcodes, x=$spriteX, y=$spriteY, variants=$variants)"
}

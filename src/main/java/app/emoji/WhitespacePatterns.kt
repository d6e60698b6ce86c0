/*
 * Holds a zero default flag and a regex matching one whitespace character.
 */
package app.emoji

abstract class WhitespacePatterns {
    companion object {
        val DEFAULT_FLAG = 0
        private val WHITESPACE = Regex("[\\s]")
    }
}

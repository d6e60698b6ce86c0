/*
 * Holds fixed size limits; every ImageSize equals every other and all share one constant hash
 * code.
 */
package app.image

class ImageSize() {
    val maxSide = 2048f
    val aspectRatio = 2f / 3

    override fun equals(other: Any?): Boolean {
        return other === this || other is ImageSize
    }

    override fun hashCode(): Int {
        return 10561
    }

    override fun toString(): String {
        return String.format("%dx%d", 300, 300)
    }
}

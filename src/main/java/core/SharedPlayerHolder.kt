package core

import androidx.media3.exoplayer.ExoPlayer

/**
 * The one player that the group chat and stream screens share: built by the first that needs it
 * and kept for the next one.
 */
object SharedPlayerHolder {
    @JvmField
    var exoPlayer: ExoPlayer? = null

    @JvmField
    val playerLock = Any()
}

/*
 * Keeps two shared ExoPlayer instances, each created on first request and then returned to every
 * later caller. One is a plain player, and the other is built for full-screen playback with
 * decoder fallback enabled.
 */
package com.py.hichat.util

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer

class UtilExoplayer {
    companion object{
        @Volatile var mExoPlayer: ExoPlayer? = null

        fun getExoplayer(context: Context): ExoPlayer {
            if (mExoPlayer == null) {
                synchronized(this) {
                    mExoPlayer = ExoPlayer.Builder(context).build()
                }
            }
            // The player is built with the context from the first call, and contexts passed on
            // later calls are ignored.
            return mExoPlayer!!
        }

        @Volatile var mFullScreenExoPlayer: ExoPlayer? = null

        @OptIn(UnstableApi::class)
        fun getFullScreenExoplayer(context: Context): ExoPlayer {

            if (mFullScreenExoPlayer == null) {
                synchronized(this) {
                    // With decoder fallback enabled, a renderer may try another available decoder
                    // when the preferred one fails to initialize.
                    mFullScreenExoPlayer = ExoPlayer.Builder(context).
                    setRenderersFactory(DefaultRenderersFactory(context).
                    setEnableDecoderFallback(true)).build()
                }
            }
            return mFullScreenExoPlayer!!
        }
    }
}

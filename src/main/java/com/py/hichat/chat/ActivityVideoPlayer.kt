package com.py.hichat.chat

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.call.BaseActivity
import app.chat.VideoPlayErrorListener
import app.databinding.VideoPlayerBinding
import com.py.hichat.R

/**
 * Plays the video whose link arrives as the "KEY_VIDEO_LINK" extra (a chat video, a recording or a
 * highlight) in the layout's PlayerView; the back image closes the screen.
 */
class ActivityVideoPlayer : BaseActivity() {
    lateinit var binding: VideoPlayerBinding
    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)
        // The layout's back image is bound as the binding's thumbnail; it goes back as
        // ClickHandler's type 27 does.
        binding.thumbnail.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val link = intent.getStringExtra("KEY_VIDEO_LINK") ?: ""
        val exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer.addListener(VideoPlayErrorListener(this))
        binding.playerView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(link))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        player = exoPlayer
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }
}

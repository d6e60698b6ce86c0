package adapter

import app.chat.history.GroupChatAdapter

/**
 * Redraws the row that was playing audio when this was built, after its isPlayingAudio flag was
 * cleared. The position is taken at construction, since the caller may reset playingPosition
 * before this runs.
 */
class AudioStateRefresh(private val adapter: GroupChatAdapter) {
    private val position = adapter.playingPosition

    suspend operator fun invoke() {
        if (position > -1) adapter.notifyItemChanged(position)
    }
}

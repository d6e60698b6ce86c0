package app.livehome

import com.py.hichat.models.LiveStreamItem

/**
 * Thin wrapper so the home loader can run loadStreams inside async.
 */
suspend fun reloadHomeCoroutine(viewModel: LiveStreamListViewModel): List<LiveStreamItem> {
    val streamList: List<LiveStreamItem> = viewModel.loadStreams().filterNotNull()
    return streamList
}

package app.livehome

import com.py.hichat.models.LiveStreamItem
import kotlinx.coroutines.sync.withLock

/**
 * Thin wrapper so the home loader can run loadStreams inside async.
 */
suspend fun reloadHomeCoroutine(viewModel: LiveStreamListViewModel): List<LiveStreamItem> = viewModel.pageLock.withLock {
    // The home list is page 1 on: a pass of the tab switch's loader that ended meanwhile has moved pageNum on.
    viewModel.pageNum = 1
    val streamList: List<LiveStreamItem> = viewModel.loadStreams().filterNotNull()
    streamList
}

package app.livehome

/*
 * The streamer page's requests as the loaders call them: each runs the task body in the tree on
 * the caller's (IO) thread and gives the raw answer, "" when the request fails.
 */

/** The streamer's finished streams, page viewModel.historyPage. */
internal fun fetchRecordVideos(viewModel: StreamerViewModel): String =
    FetchRecordVideosCoroutine(viewModel, null).invokeSuspend(Unit) as String

/** The streamer's detail (LiveStreamerDetail). */
internal fun fetchInfluencer(viewModel: StreamerViewModel): String =
    FetchInfluencerCoroutine(viewModel, null).invokeSuspend(Unit) as String

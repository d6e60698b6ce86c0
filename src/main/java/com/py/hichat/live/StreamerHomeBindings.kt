package com.py.hichat.live

import app.databinding.CommonTitleBinding

/* The streamer home screen's title bar back button (the other names: app.chat.task.StreamerHomeNames). */
internal val CommonTitleBinding.backButton get() = iconImage

/*
 * The live schedule screen's names for the views of its layout (TabbedListBinding): the search
 * input, the clear-search image, and the empty view's retry image and message.
 */
internal val app.databinding.TabbedListBinding.searchEditText get() = searchInput
internal val app.databinding.TabbedListBinding.emptyImage get() = recyclerViewback
internal val CommonTitleBinding.retryButton get() = iconImage
internal val CommonTitleBinding.messageText get() = labelText

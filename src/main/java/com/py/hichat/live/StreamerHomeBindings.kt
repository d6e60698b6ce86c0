package com.py.hichat.live

import app.databinding.ItemHeaderBinding2

/* The streamer home screen's title bar back button (the other names: app.chat.task.StreamerHomeNames). */
internal val ItemHeaderBinding2.backButton get() = iconImage

/*
 * The live schedule screen's names for the views of its layout (TabbedListBinding): the search
 * input, the clear-search image, and the empty view's retry image and message.
 */
internal val app.databinding.TabbedListBinding.searchEditText get() = searchInput
internal val app.databinding.TabbedListBinding.emptyImage get() = recyclerViewback
internal val ItemHeaderBinding2.retryButton get() = iconImage
internal val ItemHeaderBinding2.messageText get() = labelText

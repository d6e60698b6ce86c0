package com.py.hichat.live

import app.databinding.CardDetailBinding
import app.databinding.ItemHeaderBinding2

/*
 * The streamer home screen's names for the views of its layout (CardDetailBinding): the title bar
 * and its back button, the history list, and the follow card.
 */
internal val CardDetailBinding.headerBinding get() = headerView
internal val ItemHeaderBinding2.backButton get() = iconImage
internal val CardDetailBinding.listView get() = rv
internal val CardDetailBinding.cardSix get() = layoutAction

/*
 * The live schedule screen's names for the views of its layout (TabbedListBinding): the search
 * input, the clear-search image, and the empty view's retry image and message.
 */
internal val app.databinding.TabbedListBinding.searchEditText get() = searchInput
internal val app.databinding.TabbedListBinding.emptyImage get() = recyclerViewback
internal val ItemHeaderBinding2.retryButton get() = iconImage
internal val ItemHeaderBinding2.messageText get() = labelText

package app.chat.task

import app.databinding.CardDetailBinding

/*
 * The streamer home screen's names for the views of its layout (CardDetailBinding): the avatar,
 * name, follower count, announcement card and text, follow button with its icon and text, share
 * and discuss buttons, the title bar, the history card and list, the two host cards and the scroll
 * container.
 */
val CardDetailBinding.photoView get() = mCardImg
val CardDetailBinding.labelText get() = publishState
val CardDetailBinding.followCount get() = comment
val CardDetailBinding.streamerDetailCard get() = resultLayout
val CardDetailBinding.captionText get() = desc
val CardDetailBinding.followBtn get() = cardView
val CardDetailBinding.addIcon get() = bigCardImg
val CardDetailBinding.bioText get() = photoItemDesc
val CardDetailBinding.shareBtn get() = cardView1
val CardDetailBinding.discussPostsBtn get() = cardView2
val CardDetailBinding.headerBinding get() = headerView
val CardDetailBinding.listView get() = rv
val CardDetailBinding.cardSix get() = layoutAction
val CardDetailBinding.cardOne get() = photoItemLayout
val CardDetailBinding.streamingHistoryCard get() = resultLayout1
val CardDetailBinding.scrollContainer get() = itemSv

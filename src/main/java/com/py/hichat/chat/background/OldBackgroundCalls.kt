package com.py.hichat.chat.background

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.qy.hailiao.R

/*
 * The chat pages' background calls under the names the older background sheet
 * (BottomFragmentPrivateChatBackground) gives them: a picked background is previewed on the page,
 * and on closing the page shows the stored one again.
 */

/** Background n of the sheet's list: 1 to 9 are ic_bg_1 to ic_bg_9, anything else the default chat background. */
private fun chatBackground(position: Int): Int = intArrayOf(
    R.drawable.ic_bg_1, R.drawable.ic_bg_2, R.drawable.ic_bg_3, R.drawable.ic_bg_4, R.drawable.ic_bg_5,
    R.drawable.ic_bg_6, R.drawable.ic_bg_7, R.drawable.ic_bg_8, R.drawable.ic_bg_9,
).getOrElse(position - 1) { R.drawable.bg_chat_default }

fun ActivityChatPage.loadSavedBackground() = applyChatBackground()

fun ActivityGroupChatPage.loadSavedBackground() = applyChatBackground()

fun ActivityChatPage.setPreviewBackground(position: Int) {
    binding?.recyclerView?.setBackgroundResource(chatBackground(position))
}

fun ActivityGroupChatPage.setPreviewBackground(position: Int) {
    binding.messageRecyclerView.setBackgroundResource(chatBackground(position))
}

package com.py.hichat.chat

import com.py.hichat.websocket.response.RecentChatItem

/*
 * The names the older chat lists (FragmentChat and its tabs) read the current classes by.
 */

/** Set to ask the chat tab for the recent chats again (setReloadList). */
var ChatListViewModel.reloadList: Boolean
    get() = mReloadList.value == true
    set(value) = setReloadList(value)

/** Whether the chat's member was active in the last five minutes (isOnline). */
var RecentChatItem.online: Boolean
    get() = isOnline
    set(value) {
        isOnline = value
    }

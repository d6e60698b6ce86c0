package com.py.hichat.chat.adapters

/**
 * 是否显示发送方聊天用户信息
 */
fun GroupChatMsgRecyclerViewAdapter.canSeeUser(): Boolean = activity.checkCanSeeUser()

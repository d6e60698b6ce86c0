package com.py.hichat.models

import com.py.hichat.websocket.response.RecentChatItem

// 用于存储处理后的聊天数据
data class ProcessedChatData(
    val list: ArrayList<RecentChatItem>,
    val contactChatList: ArrayList<RecentChatItem>,
    val groupChatList: ArrayList<RecentChatItem>,
    val strangerChatList: ArrayList<RecentChatItem>
)

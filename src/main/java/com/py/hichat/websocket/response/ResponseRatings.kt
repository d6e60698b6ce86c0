package com.py.hichat.websocket.response

import Q8.b_2

/**
 * Every field but ratings has no default, so all must be supplied; ratings starts as a new empty
 * list. Count and time fields such as pageSize, minute and sendTime are held as strings.
 */
data class ResponseRatings(
    @b_2("historyId") var historyId: String,
    @b_2("id") var id: String,
    @b_2("chatType") var chatType: String,
    @b_2("platformCode") var platformCode: String,
    @b_2("forChatId") var forChatId: String,
    @b_2("fromChatId") var fromChatId: String,
    @b_2("toChatId") var toChatId: String,
    @b_2("sendTime") var sendTime: String,
    @b_2("token") var token: String,
    @b_2("tokenType") var tokenType: String,
    @b_2("deviceId") var deviceId: String,
    @b_2("text") var text: String,
    @b_2("targetId") var targetId: String,
    @b_2("targetArray") var targetArray: String,
    @b_2("banUser") var banUser: String,
    @b_2("minute") var minute: String,
    @b_2("replyHistoryId") var replyHistoryId: String,
    @b_2("createTime") var createTime: String,
    @b_2("pageSize") var pageSize: String,
    @b_2("version") var version: String,
    @b_2("memberId") var memberId: String,
    @b_2("fileSize") var fileSize: String,
    @b_2("containDeleted") var containDeleted: Boolean,
    @b_2("lastTime") var lastTime: String,
    @b_2("ratings") var ratings: ArrayList<Ratings> = arrayListOf()
)

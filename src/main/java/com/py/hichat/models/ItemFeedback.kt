package com.py.hichat.models

import Q8.b_2
import java.io.Serializable

/**
 * 投诉、反馈项
 */
data class ItemFeedback(
    @b_2(value = "content") var content: String = "",
    @b_2(value = "createTime") var createdTime: Long = 0,
    @b_2(value = "replyTime") var repliedTime: Long? = null,
    @b_2(value = "replyContent") var replyContent: String? = null,
    @b_2(value = "updateTime") var updateTime: Long? = null,
    @b_2(value = "source") var source: String? = null,
    @b_2(value = "reportedNickname") var reportedNickname: String = "",
    @b_2(value = "status") var status: Int = -1,
    @b_2(value = "type") var type: Int = -1,
    @b_2(value = "isRead") var isRead: Boolean = false,
    @b_2(value = "id")var id: String = "",
):Serializable

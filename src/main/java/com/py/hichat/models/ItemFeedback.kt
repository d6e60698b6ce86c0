package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 投诉、反馈项
 */
data class ItemFeedback(
    @SerializedName(value = "content") var content: String = "",
    @SerializedName(value = "createTime") var createdTime: Long = 0,
    @SerializedName(value = "replyTime") var repliedTime: Long? = null,
    @SerializedName(value = "replyContent") var replyContent: String? = null,
    @SerializedName(value = "updateTime") var updateTime: Long? = null,
    @SerializedName(value = "source") var source: String? = null,
    @SerializedName(value = "reportedNickname") var reportedNickname: String = "",
    @SerializedName(value = "status") var status: Int = -1,
    @SerializedName(value = "type") var type: Int = -1,
    @SerializedName(value = "isRead") var isRead: Boolean = false,
    @SerializedName(value = "id")var id: String = "",
):Serializable

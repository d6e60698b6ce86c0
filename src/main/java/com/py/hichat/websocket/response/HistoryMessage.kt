/*
 * A page of chat history that Gson maps from the JSON keys in each annotation: paging counters
 * plus this page's HistoryItem entries.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HistoryMessage (
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("list")
    val list: List<HistoryItem>,
) : Serializable

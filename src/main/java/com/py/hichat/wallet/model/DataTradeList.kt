/*
 * One page of trade records plus paging flags, with Gson mapping each JSON field by the name given
 * in its annotation.
 */
package com.py.hichat.wallet.model

import com.google.gson.annotations.SerializedName

data class DataTradeList(
    @SerializedName("hasNextPage") val hasNextPage: Boolean,
    @SerializedName("isFirstPage") val isFirstPage: Boolean,
    @SerializedName("isLastPage") val isLastPage: Boolean,
    @SerializedName("list") val list: ArrayList<ItemTradeRecord> = arrayListOf(),
    @SerializedName("nextPage") val nextPage: Int
)

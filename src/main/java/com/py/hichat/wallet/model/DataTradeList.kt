package com.py.hichat.wallet.model

import Q8.b_2

/**
 * Constructor default for list is an empty, mutable ArrayList, so it starts non-null.
 */
data class DataTradeList(
    @b_2("hasNextPage") val hasNextPage: Boolean,
    @b_2("isFirstPage") val isFirstPage: Boolean,
    @b_2("isLastPage") val isLastPage: Boolean,
    @b_2("list") val list: ArrayList<ItemTradeRecord> = arrayListOf(),
    @b_2("nextPage") val nextPage: Int
)

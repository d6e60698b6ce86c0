/*
 * Gson model for one page of album results: page number, page size, page count, total item count
 * and this page's items.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class AlbumData(
    @SerializedName("pageNum")
    var pageNum : Int = 0,
    @SerializedName("pageSize")
    var pageSize : Int = 0,
    @SerializedName("totalPage")
    var totalPage : Int = 0,
    @SerializedName("total")
    var total : Int = 0,
    @SerializedName("list")
    var list : ArrayList<AlbumItem> = ArrayList()
)

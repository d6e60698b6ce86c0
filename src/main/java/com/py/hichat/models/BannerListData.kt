package com.py.hichat.models

import Q8.b_2

import java.io.Serializable

/**
 * sort is a String, so sorting by it is lexicographic: "10" comes before "9".
 */
data class BannerListData(
    @b_2("branch")
    var branch: Int = 0,
    @b_2("callback")
    var callback: String = "",
    @b_2("createTime")
    var createTime: Long = 0,
    @b_2("expireTime")
    var expireTime: Long = 0,
    @b_2("groupId")
    var groupId: String = "",
    @b_2("id")
    var id: String = "",
    @b_2("sort")
    var sort: String = "",
    @b_2("sourceApiUrl")
    var sourceApiUrl: String = "",
    @b_2("status")
    var status: String = "",
    @b_2("stuffList")
    var stuffList: ArrayList<StuffList> = arrayListOf(),
    @b_2("token")
    var token: String = ""
):Serializable

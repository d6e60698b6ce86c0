/*
 * Gson model for one banner entry and its nested stuffList items, marked Serializable for Java
 * serialization.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, leaving
 * absent keys at these values; serialization succeeds only if each StuffList element is
 * Serializable.
 */
data class BannerListData(
    @SerializedName("branch")
    var branch: Int = 0,
    @SerializedName("callback")
    var callback: String = "",
    @SerializedName("createTime")
    var createTime: Long = 0,
    @SerializedName("expireTime")
    var expireTime: Long = 0,
    @SerializedName("groupId")
    var groupId: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("sort")
    var sort: String = "",
    @SerializedName("sourceApiUrl")
    var sourceApiUrl: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("stuffList")
    var stuffList: ArrayList<StuffList> = arrayListOf(),
    @SerializedName("token")
    var token: String = ""
):Serializable

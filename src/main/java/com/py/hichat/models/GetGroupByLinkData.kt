/*
 * Holds guest records as strings, which Gson reads from guestRecords and which default to empty.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetGroupByLinkData(
    @SerializedName("guestRecords") var guestRecords: List<String> = arrayListOf()
) : Serializable

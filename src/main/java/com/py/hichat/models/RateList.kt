/*
 * Describes one rating record for a ticket, as Gson fills it from the JSON keys named in the
 * annotations.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * rating and ratingTime are the only nullable fields, so readers must handle them being absent.
 */
data class RateList(
    @SerializedName("customerService")
    var customerService: CustomerService,
    @SerializedName("ratingMember")
    var ratingMember: RatingMember,
    @SerializedName("ticketId")
    var ticketId: String,
    @SerializedName("rating")
    var rating: String?,
    @SerializedName("ratingTime")
    var ratingTime: String?,
    @SerializedName("createTime")
    var createTime: String
)

/*
 * Gson model pairing a customer service record and its id with rating count, average and details.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Without defaults, Gson skips the constructor, so missing keys can leave non-null properties
 * null.
 */
data class UnratedData(
    @SerializedName("customerServiceId")
    var customerServiceId: Int,
    @SerializedName("customerService")
    var customerService: CustomerService,
    @SerializedName("ratingCount")
    var ratingCount: String,
    @SerializedName("ratingAverage")
    var ratingAverage: String?,
    @SerializedName("ratingDetails")
    var ratingDetails: RatingDetails
)

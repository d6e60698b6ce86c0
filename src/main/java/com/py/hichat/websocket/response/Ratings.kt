/*
 * One customer-service ticket rating that Gson decodes: the agent, the rating member, the ticket
 * id, the score and two times.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import com.py.hichat.models.CustomerService
import com.py.hichat.models.RatingMember

/**
 * Every property is var, so a decoded record can be changed in place, and rating is a String that
 * must be parsed before any numeric use.
 */
data class Ratings (
        @SerializedName("customerService")
        var  customerService : CustomerService ,
        @SerializedName("ratingMember")
        var  ratingMember : RatingMember ,
        @SerializedName("ticketId")
        var  ticketId : String  ,
        @SerializedName("rating")
        var  rating : String ,
        @SerializedName("createTime")
        var  createTime : String ,
        @SerializedName("ratingTime")
        var  ratingTime : String
)

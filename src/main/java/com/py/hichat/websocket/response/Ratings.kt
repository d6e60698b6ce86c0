package com.py.hichat.websocket.response

import Q8.b_2
import com.py.hichat.models.CustomerService
import com.py.hichat.models.RatingMember

/**
 * Every field is var, and a data class's equals and hashCode read all of them. Changing one after
 * using the instance as a map key or set member loses it.
 */
data class Ratings (
        @b_2("customerService")
        var  customerService : CustomerService ,
        @b_2("ratingMember")
        var  ratingMember : RatingMember ,
        @b_2("ticketId")
        var  ticketId : String  ,
        @b_2("rating")
        var  rating : String ,
        @b_2("createTime")
        var  createTime : String ,
        @b_2("ratingTime")
        var  ratingTime : String
)

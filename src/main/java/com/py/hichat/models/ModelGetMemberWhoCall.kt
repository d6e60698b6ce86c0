package com.py.hichat.models

import Q8.b_2

/**
 * Defaults are false and empty strings; every field stays mutable after construction.
 */
data class ModelGetMemberWhoCall(
    @b_2("isRinging") var isRinging : Boolean = false,
    @b_2("callType") var callType : String = "",
    @b_2("name") var name : String = "",
    @b_2("memberId") var memberId : String = ""
)

/*
 * Gson-mapped call details: ringing flag, call type, name and member id; defaults are not ringing
 * and empty strings.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelGetMemberWhoCall(
    @SerializedName("isRinging") var isRinging : Boolean = false,
    @SerializedName("callType") var callType : String = "",
    @SerializedName("name") var name : String = "",
    @SerializedName("memberId") var memberId : String = ""
)

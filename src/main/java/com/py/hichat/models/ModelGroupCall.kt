package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so ModelGroupCall() gives isCalling false and memberId "0".
 */
data class ModelGroupCall(
    @field:JsonKey("isCalling") val isCalling: Boolean=false,
    @field:JsonKey("memberId") val memberId: String="0",
    @field:JsonKey("type") val type: String="",
)

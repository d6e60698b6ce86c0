/*
 * Group call state read from JSON; every field has a default, so a no-argument constructor exists.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelGroupCall(
    @field:SerializedName("isCalling") val isCalling: Boolean=false,
    @field:SerializedName("memberId") val memberId: String="0",
    @field:SerializedName("type") val type: String="",
)

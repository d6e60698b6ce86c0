package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Only icon is nullable, so callers must handle a group without one.
 */
data class ModelGroupInfo(
    @field:JsonKey("id") val id: String,
    @field:JsonKey("groupName") val groupName: String,
    @field:JsonKey("icon") val icon: String?,
)

/*
 * Minimal group summary read from JSON in which only icon may be null.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelGroupInfo(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("groupName") val groupName: String,
    @field:SerializedName("icon") val icon: String?,
)

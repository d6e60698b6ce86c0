/*
 * Holds one word entry for a group, with its own id and the groupId it belongs to.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelGroupWords (
    @SerializedName("id"      ) val id      : String,
    @SerializedName("groupId" ) val groupId : String,
    @SerializedName("word"    ) val word    : String,
)

/*
 * Gson-mapped flags for whether self and other are calling, both false by default.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelGetMemberIsCalling(
    @SerializedName("self") var self: Boolean = false,
    @SerializedName("other") var other: Boolean = false
)

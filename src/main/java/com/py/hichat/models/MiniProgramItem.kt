/*
 * Describes one mini program entry that Gson maps to and from JSON by the key in each property's
 * annotation.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, with type set to -1 and the rest to empty strings, so keys missing
 * from the JSON leave those defaults in place.
 */
data class MiniProgramItem(
    @field:SerializedName("id") var id : String = "",
    @field:SerializedName("name") var name : String = "",
    @field:SerializedName("type") var type : Int = -1,
    @field:SerializedName("image") var image : String = "",
    @field:SerializedName("icon") var icon : String = "",
    @field:SerializedName("createId") var createId : String = "",
    @field:SerializedName("updateId") var updateId : String = "",
    @field:SerializedName("status") var status : String = "",
    @field:SerializedName("createTime") var createTime : String = "",
    @field:SerializedName("updateTime") var updateTime : String = "",
    @field:SerializedName("description") var description : String = "",
    @field:SerializedName("resourcePath") var resourcePath : String = "",
)

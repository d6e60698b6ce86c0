package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, giving a no-argument constructor. type starts at -1, not 0.
 * createTime and updateTime stay unparsed strings.
 */
data class MiniProgramItem(
    @field:JsonField("id") var id : String = "",
    @field:JsonField("name") var name : String = "",
    @field:JsonField("type") var type : Int = -1,
    @field:JsonField("image") var image : String = "",
    @field:JsonField("icon") var icon : String = "",
    @field:JsonField("createId") var createId : String = "",
    @field:JsonField("updateId") var updateId : String = "",
    @field:JsonField("status") var status : String = "",
    @field:JsonField("createTime") var createTime : String = "",
    @field:JsonField("updateTime") var updateTime : String = "",
    @field:JsonField("description") var description : String = "",
    @field:JsonField("resourcePath") var resourcePath : String = "",
)

package com.py.hichat.models

import json.JsonKey

/**
 * No field has a default, so all three must be supplied.
 */
data class GroupLinkItem(
    @JsonKey(value = "groupId") val groupId:String,
    @JsonKey(value = "invitationLink") val invitationLink:String,
    @JsonKey(value = "isEnabled") val isEnabled:Boolean
)

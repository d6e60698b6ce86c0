package com.py.hichat.models

import json.JsonField

/**
 * groupIcon is the only nullable field, so callers must handle its absence.
 */
data class ModelLinkMsgItem(
    @JsonField("groupId")
    val groupId: String,
    @JsonField("groupIcon")
    val groupIcon: String?,
    @JsonField("groupName")
    val groupName: String,
    @JsonField("invitationLink")
    val invitationLink: String,
)

package com.py.hichat.pictures.adapters

import com.py.hichat.pictures.ActivityPictureList

/*
 * PictureListRecyclerViewAdapter, the older adapter of the chat's picture list, calls the page by
 * its older member names; each hands on to the current ActivityPictureList member.
 */

val ActivityPictureList.mContactId: String get() = contactId
val ActivityPictureList.mDisplayName: String get() = displayName
val ActivityPictureList.mIsGroup: Boolean get() = isGroup
fun ActivityPictureList.showMsg(msg: String) = showToast(msg)

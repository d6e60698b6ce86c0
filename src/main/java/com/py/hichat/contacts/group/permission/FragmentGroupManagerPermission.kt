package com.py.hichat.contacts.group.permission

/**
 * Bundle keys for this fragment's arguments.
 */
private const val ARG_GROUP_MEMBER_ID = "ARG_GROUP_MEMBER_ID"
private const val ARG_GROUP_ITEM = "ARG_GROUP_ITEM"
private const val ARG_IS_EDIT = "ARG_IS_EDIT"

/*
 * Has the same paging shape as ModelGroupList, except that each page holds GroupMemberItem
 * entries.
 */
package com.py.hichat.models

import java.io.Serializable

data class ModelGroupListMember (

  val pageNum   : Int,
  val pageSize  : Int,
  val totalPage : Int,
  val total     : Int,
  val list      : List<GroupMemberItem>

): Serializable

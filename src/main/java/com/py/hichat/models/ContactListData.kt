/*
 * Holds one page of ContactItem results with its page number, page size and totals.
 */
package com.py.hichat.models

import java.io.Serializable

data class ContactListData(
    val pageNum: Int,
    val pageSize: Int,
    val totalPage: Int,
    val total: Int,
    val list: List<ContactItem>
): Serializable

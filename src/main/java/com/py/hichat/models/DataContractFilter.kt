/*
 * Filter values that default to empty dates, a null status and type, and dateSwitch false.
 */
package com.py.hichat.models

data class DataContractFilter(
    val startDate: String = "",
    val endDate: String = "",
    val followStatus: Int? = null,
    val followType: Int? = null,
    val dateSwitch: Boolean = false //是否修改过日期
)

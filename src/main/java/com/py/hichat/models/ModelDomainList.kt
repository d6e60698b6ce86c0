/*
 * Holds a response code, message, optional list of strings and a string resource id.
 */
package com.py.hichat.models

data class ModelDomainList(
    val code: Int,
    val message: String,
    val data: List<String>?,
    val strRes: Int
)

/*
 * Holds a response code, message, LiveTypesItem list and string resource.
 */
package com.py.hichat.models

data class ModelLiveTypes(
    val code: Int,
    val message: String,
    val data: List<LiveTypesItem>,
    val strRes: Int
)

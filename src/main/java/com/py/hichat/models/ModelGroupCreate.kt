/*
 * Immutable record of a created group, with every field held as a non-null String.
 */
package com.py.hichat.models

data class ModelGroupCreate (
    val id: String,
    val groupName: String,
    val groupLink: String,
    val icon: String,
    val createTime: String,
    val platformCode: String)

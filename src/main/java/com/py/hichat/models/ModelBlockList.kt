/*
 * Bundles a status code, message, a list of BlockItem entries and a string resource id.
 */
package com.py.hichat.models

data class ModelBlockList(
    val code: Int,
    val message: String,
    val data: List<BlockItem>,
    val strRes: Int
)

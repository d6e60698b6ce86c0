/*
 * Groups a list of file ids with a single history id.
 */
package com.py.hichat.models

data class ModelImagesUpload(
    val fileIdList: List<String>,
    val historyId: String
)

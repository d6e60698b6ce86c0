/*
 * Describes one file by id, URL, name and size, defaulting empty.
 */
package com.py.hichat.models

data class Document (
    val fileId : String = "",
    val fileUrl : String = "",
    val fileName : String = "",
    val fileSize : Long = 0L
)

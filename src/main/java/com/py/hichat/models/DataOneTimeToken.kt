/*
 * Pairs a URL with a token, both defaulting to empty strings.
 */
package com.py.hichat.models

data class DataOneTimeToken (
    val url : String = "",
    val token : String = ""
)

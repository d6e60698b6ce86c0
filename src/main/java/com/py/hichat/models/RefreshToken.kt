/*
 * Pairs a token with its tokenHead as two read-only strings.
 */
package com.py.hichat.models

data class RefreshToken(
    val token: String,
    val tokenHead: String
)

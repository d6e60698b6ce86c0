/*
 * Immutable value holding a live type's numeric code and two name strings.
 */
package com.py.hichat.models

data class LiveTypesItem(
    val langName: String,
    val liveType: Int,
    val cnName: String
)

/*
 * Holds one roi value with its Long time, both defaulting to zero.
 */
package com.py.hichat.models

data class DataRoiCurve (
    val roi : Double = 0.0,
    val time : Long = 0
)

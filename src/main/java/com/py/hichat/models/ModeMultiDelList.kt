/*
 * Pairs a history entry id with a sender flag; both fields are mutable and have defaults.
 */
package com.py.hichat.models

data class ModeMultiDelList(var isSender: Boolean = false, var historyId: String = "")

package com.py.hichat.base

/**
 * The envelope of every REST answer: code (200 = success), strRes (the string resource that
 * ApiService.request adds for the code) and the untyped data that callers convert further.
 */
class ResponseBean(
    val code: Int = 0,
    val strRes: Int = 0,
    val data: Any? = null,
    val message: String? = null,
)

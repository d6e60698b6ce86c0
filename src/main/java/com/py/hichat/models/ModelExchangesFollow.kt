/*
 * Wraps a list of exchange follow entries in one response object.
 */
package com.py.hichat.models

data class ModelExchangesFollow(
    val list: List<DataExchangesFollow>
)

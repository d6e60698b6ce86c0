/*
 * Holds a list of coin symbol strings in the order they were given.
 */
package com.py.hichat.models

data class ModelCoinSymbols(
    val symbolList: List<String>
)

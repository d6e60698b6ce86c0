/*
 * Pairs all-trader info with a bound trader's info, which may be null.
 */
package com.py.hichat.models

data class ModelExchangeTraders(
    val allTraderInfo: AllTraderInfo,
    val bindingTraderInfo: ModelTraderInfo?
)

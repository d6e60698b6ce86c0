/*
 * Wraps a list of ModelTraderInfo in one immutable value.
 */
package com.py.hichat.models

data class AllTraderInfo(val list: List<ModelTraderInfo>)

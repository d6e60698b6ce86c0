/*
 * Groups three StuffList lists that start empty and can be changed.
 */
package com.py.hichat.models

import java.io.Serializable

/**
 * Serializing this works only if StuffList and its contents are Serializable too.
 */
data class FinalList(var ad01List: ArrayList<StuffList> = arrayListOf(),
                     var ad02List: ArrayList<StuffList> = arrayListOf(),
                     var ad03List: ArrayList<StuffList> = arrayListOf()
) : Serializable

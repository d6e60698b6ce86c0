/*
 * Carries one Boolean that Gson reads and writes under the JSON key isCompletely.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelDelRecentMul(@SerializedName("isCompletely") val isCompletely: Boolean)

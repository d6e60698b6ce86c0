package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key enabled into this flag, defaulting to false.
 */
data class ExternalServiceData(@field:SerializedName("enabled") var enabled:Boolean = false)

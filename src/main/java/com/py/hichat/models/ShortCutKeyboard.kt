/*
 * Carries one required text string, read by Gson from the "text" key.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ShortCutKeyboard(
        @SerializedName("text") val text: String
)

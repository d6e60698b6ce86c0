/*
 * Wraps a single Boolean prompt flag, true by default, as Serializable.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SettingPrompt(
        @SerializedName("prompt") var prompt: Boolean = true
):Serializable

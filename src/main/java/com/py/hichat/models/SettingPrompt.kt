package com.py.hichat.models

import Q8.b_2
import java.io.Serializable

/**
 * Serializable so it can be passed whole; prompt starts true.
 */
data class SettingPrompt(
        @b_2("prompt") var prompt: Boolean = true
):Serializable

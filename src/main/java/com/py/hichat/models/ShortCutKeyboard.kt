package com.py.hichat.models

import Q8.b_2

/**
 * text has no default, so every instance must be given one.
 */
data class ShortCutKeyboard(
        @b_2("text") val text: String
)

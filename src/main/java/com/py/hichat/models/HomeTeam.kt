package com.py.hichat.models

import Q8.b_2
import java.io.Serializable

/**
 * All fields default to empty strings, so Kotlin also generates a no-argument constructor.
 */
data class HomeTeam(
    @b_2(value = "name") var name: String = "",
    @b_2(value = "logo") var logo: String = ""
): Serializable

package com.py.hichat.models

import Q8.b_2

import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class AwayTeam(
    @b_2("name")
    var name: String = "",
    @b_2("logo")
    var logo: String = "",
): Serializable

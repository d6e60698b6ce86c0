/*
 * Gson-mapped team name and logo, which default to empty strings when JSON keys are missing.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AwayTeam(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("logo")
    var logo: String = "",
): Serializable

/*
 * Holds a team's name and logo, which Gson reads from JSON keys of the same names.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeTeam(
    @SerializedName(value = "name") var name: String = "",
    @SerializedName(value = "logo") var logo: String = ""
): Serializable

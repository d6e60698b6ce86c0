/*
 * Holds a country's code, name and region; only countryCode can be reassigned.
 */
package com.py.hichat.models

import java.io.Serializable

data class CountryItem(
    var countryCode: String,
    val countryName: String,
    val regionCode: String
):Serializable

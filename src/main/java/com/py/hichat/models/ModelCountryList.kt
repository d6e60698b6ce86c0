/*
 * Bundles a status code, message, a list of CountryItem entries and a string resource id into one
 * Serializable object.
 */
package com.py.hichat.models

import java.io.Serializable

data class ModelCountryList(
    val code: Int,
    val message: String,
    val data: List<CountryItem>,
    val strRes: Int
) : Serializable

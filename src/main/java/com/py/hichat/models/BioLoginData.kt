/*
 * Persists login account, name, region, country and password strings as Kotpref preferences in one
 * singleton.
 */
package com.py.hichat.models

import com.chibatching.kotpref.KotprefModel

object BioLoginData : KotprefModel() {
    // Property names double as preference keys
    var bioAccount by stringPref("")
    var bioUsername by stringPref("")
    var bioRegionCode by stringPref("")
    var bioLoginCountry by stringPref("")
    var bioLoginCountryName by stringPref("")
    var bioLoginPWD by stringPref("")


    /**
     * Each assignment writes an empty string back to its preference, so later reads match the
     * never-set default.
     */
    fun clearValues(){
        bioAccount=""
        bioUsername=""
        bioRegionCode=""
        bioLoginCountry=""
        bioLoginCountryName=""
        bioLoginPWD=""
    }

}

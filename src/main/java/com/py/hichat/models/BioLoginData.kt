package com.py.hichat.models

import com.chibatching.kotpref.KotprefModel

object BioLoginData : KotprefModel() {
    // Property names double as preference keys
    var BioAccount by stringPref("")
    var BioUsername by stringPref("")
    var BioRegionCode by stringPref("")
    var BioLoginCountry by stringPref("")
    var BioLoginCountryName by stringPref("")
    var BioLoginPWD by stringPref("")


    /**
     * Resets every stored value to empty; any property added above must also be cleared here.
     */
    fun clearValues(){
        BioAccount=""
        BioUsername=""
        BioRegionCode=""
        BioLoginCountry=""
        BioLoginCountryName=""
        BioLoginPWD=""
    }

}

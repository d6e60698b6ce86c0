/*
 * Holds a member profile as a singleton whose delegated properties are persisted through Kotpref,
 * so each read and write goes to shared preferences rather than staying only in memory.
 * clearValues writes the declared defaults back into most of these fields.
 */
package com.py.hichat.models

import com.chibatching.kotpref.KotprefModel

object ProfileMyData : KotprefModel(){

    var id by stringPref("")
    var username by stringPref("")
    var nickname by stringPref("")
    var countryCallingCode by stringPref("")
    var phone by stringPref("")
    var email by stringPref("")
    var personalizedSignature by stringPref("")
    var platformCode by stringPref("")
    var icon by stringPref("")
    var getRecentChatTime by stringPref("")
    /**
     * clearValues writes this same 9999 default back, so change both places together.
     */
    var status by intPref(9999)
    var isCustomerService by booleanPref(false)
    var isStreamHost by booleanPref(false)
    var marketCode by stringPref("")
    var lastBroadcastSendTime by longPref(0L)
    var fameExAssetsPath by stringPref("")
    /**
     * Stores the Int type code of MemberType, not the enum itself.
     */
    var memberType by intPref(MemberType.Unknown.type)

    fun clearValues() {
        id = ""
        username = ""
        nickname = ""
        countryCallingCode = ""
        phone = ""
        email = ""
        personalizedSignature = ""
        platformCode = ""
        icon = ""
        getRecentChatTime = ""
        status = 9999
        isCustomerService = false
        isStreamHost = false
        marketCode = ""
        fameExAssetsPath = ""
        memberType = MemberType.Unknown.type
    }
}

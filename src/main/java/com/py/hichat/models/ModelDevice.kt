/*
 * Keeps androidId in Kotpref-backed SharedPreferences; JvmStatic gives Java callers a static
 * getter and setter.
 */
package com.py.hichat.models

import com.chibatching.kotpref.KotprefModel

object ModelDevice : KotprefModel() {
    @JvmStatic
    var androidId by stringPref()
}

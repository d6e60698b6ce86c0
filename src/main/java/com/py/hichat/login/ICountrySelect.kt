/*
 * Callback through which the country sheet passes the chosen CountryItem.
 */
package com.py.hichat.login

import com.py.hichat.models.CountryItem

interface ICountrySelect {
    fun setSelectedCountryModel(item: CountryItem)
}

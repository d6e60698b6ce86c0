/*
 * Holds one search result with no JSON annotations, where only icon may be null.
 */
package com.py.hichat.models

data class ModelSearchContact(
    var id: String,
    var username: String,
    var name: String,
    val icon: String?,
    val isCustomerService: Boolean,
    var isGroup: Boolean,
)

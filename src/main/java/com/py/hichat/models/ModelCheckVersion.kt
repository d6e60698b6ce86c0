/*
 * Describes one app version for a device type: version name, numeric code, download URL and a
 * force-update flag.
 */
package com.py.hichat.models

data class ModelCheckVersion(
    val deviceType: String,
    val forceUpdate: Boolean,
    val version: String,
    val downloadUrl: String,
    val versionCode: Int
)

/*
 * Holds the signed-in user's profile as Gson maps it from JSON, and pushes it into app-wide state.
 * Parsing alone changes nothing shared: setValues must be called before ProfileMyData and
 * UtilSavedSettings reflect this profile. It copies the profile fields into ProfileMyData, turning
 * most nulls into empty strings. It copies the notification flags from setting into
 * UtilSavedSettings. It also writes the nickname to StringStore.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.util.UtilSavedSettings
import storage.StringStore

data class ModelProfileMy(
    @SerializedName("id") val id: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("countryCallingCode") val countryCallingCode: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("createTime") val createTime: String,
    @SerializedName("isCustomerService") val isCustomerService: Boolean,
    @SerializedName("icon") val icon: String?,
    @SerializedName("personalizedSignature") val personalizedSignature: String?,
    @SerializedName("platformCode") val platformCode: String?,
    @SerializedName("isStreamHost") val isStreamHost: Boolean,
    @SerializedName("setting") var setting: Setting = Setting(),
    @SerializedName("marketCode") val marketCode: String?,
    @SerializedName("isRecommendedGroup") val isRecommendedGroup: Boolean,
    @SerializedName("fameExAssetsPath") val fameExAssetsPath: String?,
    @SerializedName("memberType") val memberType: Int
) {
    fun setValues() {
        // Strips every ".0" from the id, so a numeric id written as "42.0" becomes "42".
        ProfileMyData.id = id.replace(".0", "")
        ProfileMyData.username = this.username
        ProfileMyData.nickname = this.nickname ?: ""
        // The nickname is written to StringStore only when it is non-null, so a null nickname
        // leaves the stored value as it was even though ProfileMyData gets "".
        this.nickname?.let { StringStore.getInstance().put("nickname", it) }
        ProfileMyData.countryCallingCode = this.countryCallingCode ?: ""
        ProfileMyData.phone = this.phone ?: ""
        ProfileMyData.email = this.email ?: ""
        ProfileMyData.personalizedSignature = this.personalizedSignature ?: ""
        ProfileMyData.platformCode = this.platformCode ?: ""
        // Unlike the other string fields, a null icon is not turned into "", so ProfileMyData
        // keeps whatever icon it already had.
        this.icon?.let { ProfileMyData.icon = it }
        ProfileMyData.status = this.status
        ProfileMyData.isCustomerService = this.isCustomerService
        ProfileMyData.isStreamHost = this.isStreamHost
        ProfileMyData.marketCode = this.marketCode ?: ""
        ProfileMyData.fameExAssetsPath = this.fameExAssetsPath ?: ""
        ProfileMyData.memberType = this.memberType
        // Each Setting flag goes to a setting with a different name, for example hint to
        // notificationEnabled and ring to notifySound.
        UtilSavedSettings.notificationEnabled = setting.hint
        UtilSavedSettings.notifyNewMsg = setting.privateMessage
        UtilSavedSettings.notifyGroupInvite = setting.groupInvite
        UtilSavedSettings.notifySound = setting.ring
        UtilSavedSettings.notifyVibration = setting.vibrate
        UtilSavedSettings.enableSound = setting.sound
        UtilSavedSettings.enablePrivateSound = setting.privateSound
        UtilSavedSettings.enableGroupSound = setting.groupSound
    }
}

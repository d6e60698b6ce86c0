/*
 * Describes one group entry, with each field's JSON key set by @SerializedName and a default for
 * every constructor parameter, so an instance can be built with no arguments. equals and hashCode
 * are written out by hand over the same eleven fields in the same order, so instances that compare
 * equal also hash equal. The nested setting, miniProgram and traderInfo values are compared and
 * hashed through their own equals and hashCode.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * isStreamable and groupLink carry no @SerializedName, unlike the other fields; id defaults to -1.
 */
data class ModelSearchGroup(
    val isStreamable: Boolean = false,
    val groupLink: String = "",
    @field:SerializedName("setting")
    var setting: SettingPrompt = SettingPrompt(),
    @field:SerializedName("isCertified")
    val isCertified: Boolean = false,
    @field:SerializedName("miniProgramVo")
    var miniProgram: MiniProgramItem? = null,
    @field:SerializedName("isMajorPromoteGroup")
    var isMajorPromoteGroup: Boolean = false,
    @field:SerializedName("id")
    var id: Int = -1,
    @field:SerializedName("groupName")
    var groupName: String = "",
    @field:SerializedName("icon")
    var icon: String = "",
    @field:SerializedName("traderInfo")
    var traderInfo: ModelTraderInfo? = null,
    @field:SerializedName("fameExRechargePath")
    var fameExRechargePath: String = "",
) {
    /**
     * Returns true at once for the same reference, then checks fields in declaration order and
     * stops at the first mismatch. Nullable miniProgram and traderInfo count as equal when both
     * are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModelSearchGroup) {
            return false
        }
        if (isStreamable != other.isStreamable) {
            return false
        }
        if (groupLink != other.groupLink) {
            return false
        }
        if (setting != other.setting) {
            return false
        }
        if (isCertified != other.isCertified) {
            return false
        }
        if (miniProgram != other.miniProgram) {
            return false
        }
        if (isMajorPromoteGroup != other.isMajorPromoteGroup) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (groupName != other.groupName) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (traderInfo != other.traderInfo) {
            return false
        }
        if (fameExRechargePath != other.fameExRechargePath) {
            return false
        }
        return true
    }

    // Booleans hash as 1 or 0
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, letting Int
        // overflow wrap. A null miniProgram or traderInfo adds 0.
        var result = if (isStreamable) 1 else 0
        result = 31 * result + groupLink.hashCode()
        result = 31 * result + setting.hashCode()
        result = 31 * result + (if (isCertified) 1 else 0)
        result = 31 * result + (miniProgram?.hashCode() ?: 0)
        result = 31 * result + (if (isMajorPromoteGroup) 1 else 0)
        // id is added as its raw Int value, so the default of -1 lowers the sum by one.
        result = 31 * result + id
        result = 31 * result + groupName.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (traderInfo?.hashCode() ?: 0)
        result = 31 * result + fameExRechargePath.hashCode()
        return result
    }
}

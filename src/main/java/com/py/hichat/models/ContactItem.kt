/*
 * ContactItem holds one contact or group member record, which Gson fills from JSON through the
 * SerializedName keys. The unannotated fields after isOfficialAccount are not mapped to JSON keys;
 * they carry selection, group-role and online state set in code. The hand-written equals and
 * hashCode both cover every constructor property, including the mutable ones, so changing any var
 * changes equality and the hash.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin default values apply only when code calls this constructor; Gson sets fields from the
 * keys present in the JSON.
 */
data class ContactItem(
	@SerializedName("id") val id: String,
	@SerializedName("memberId") val memberId: String,
	@SerializedName("contactId") var contactId: String,
	@SerializedName("username") val username: String,
	@SerializedName("name") var name: String,
	@SerializedName("isCustomerService") var isCustomerService: Boolean,
	@SerializedName("icon") var icon: String?,
	@SerializedName("isBlock") var isBlock: Boolean,
	@SerializedName("isContact") var isContact: Boolean,
	@SerializedName("isTwoWayContact") var isTwoWayContact: Boolean,
	@SerializedName("lastActivityTime") val lastActivityTime: Long? = 0,
	@SerializedName("currentTime") val currentTime: Long? = 0,
	@SerializedName("setting") var setting: SettingPrompt = SettingPrompt(),
	@SerializedName("isCertified") var isCertified: Boolean = false,
	@SerializedName("memberType") val memberType: String = "",
	@SerializedName("isOfficialAccount") var isOfficialAccount: Boolean = false,

	var selected: Boolean = false,
	var isEnable: Boolean = false,
	var isBanPost: Boolean = false,
	var isManager: Boolean = false,
	var isAdmin: Boolean = false,
	var groupId: String = "",
	var authority: ModelGroupAuthority? = null,

	var canMute: Boolean = false,
	var isOnline: Boolean = false,
	var lastOnlineTime: String? = "",
	var isBannedByAdmin: Boolean = false
) : Serializable {
	/**
	 * A field-by-field comparison that returns false at the first mismatch, so the cheap string
	 * identity fields are checked before the UI flags.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ContactItem) return false

		if (id != other.id) return false
		if (memberId != other.memberId) return false
		if (contactId != other.contactId) return false
		if (username != other.username) return false
		if (name != other.name) return false
		if (isCustomerService != other.isCustomerService) return false
		if (icon != other.icon) return false
		if (isBlock != other.isBlock) return false
		if (isContact != other.isContact) return false
		if (isTwoWayContact != other.isTwoWayContact) return false
		if (lastActivityTime != other.lastActivityTime) return false
		if (currentTime != other.currentTime) return false
		if (setting != other.setting) return false
		if (isCertified != other.isCertified) return false
		if (memberType != other.memberType) return false
		if (isOfficialAccount != other.isOfficialAccount) return false
		// Client-side flags take part too, so toggling selected makes an item unequal to its
		// earlier copy, which list diffing can detect as a change.
		if (selected != other.selected) return false
		if (isEnable != other.isEnable) return false
		if (isBanPost != other.isBanPost) return false
		if (isManager != other.isManager) return false
		if (isAdmin != other.isAdmin) return false
		if (groupId != other.groupId) return false
		if (authority != other.authority) return false
		if (canMute != other.canMute) return false
		if (isOnline != other.isOnline) return false
		if (lastOnlineTime != other.lastOnlineTime) return false

		// The last property is returned directly instead of through another if.
		return isBannedByAdmin == other.isBannedByAdmin
	}

	// Booleans contribute 1 or 0 to the hash
	override fun hashCode(): Int {
		// Each step multiplies the running value by 31 and adds the next property's hash, wrapping
		// on Int overflow; with id "a" (hash 97) and memberId "b" (hash 98) the value after the
		// second step is 31*97+98 = 3105.
		var result = id.hashCode()
		result = (31 * result) + memberId.hashCode()
		result = (31 * result) + contactId.hashCode()
		result = (31 * result) + username.hashCode()
		result = (31 * result) + name.hashCode()
		result = (31 * result) + (if (isCustomerService) 1 else 0)
		// A null icon adds 0.
		result = (31 * result) + (icon?.hashCode() ?: 0)
		result = (31 * result) + (if (isBlock) 1 else 0)
		result = (31 * result) + (if (isContact) 1 else 0)
		result = (31 * result) + (if (isTwoWayContact) 1 else 0)
		// Null and 0L both add 0 here, so they hash alike, though equals still tells them apart.
		result = (31 * result) + (lastActivityTime?.hashCode() ?: 0)
		result = (31 * result) + (currentTime?.hashCode() ?: 0)
		result = (31 * result) + setting.hashCode()
		result = (31 * result) + (if (isCertified) 1 else 0)
		result = (31 * result) + memberType.hashCode()
		result = (31 * result) + (if (isOfficialAccount) 1 else 0)
		result = (31 * result) + (if (selected) 1 else 0)
		result = (31 * result) + (if (isEnable) 1 else 0)
		result = (31 * result) + (if (isBanPost) 1 else 0)
		result = (31 * result) + (if (isManager) 1 else 0)
		result = (31 * result) + (if (isAdmin) 1 else 0)
		result = (31 * result) + groupId.hashCode()
		result = (31 * result) + (authority?.hashCode() ?: 0)
		result = (31 * result) + (if (canMute) 1 else 0)
		result = (31 * result) + (if (isOnline) 1 else 0)
		result = (31 * result) + (lastOnlineTime?.hashCode() ?: 0)
		result = (31 * result) + (if (isBannedByAdmin) 1 else 0)
		// This hash uses the same properties as equals, so equal items hash equally; mutating one
		// while it sits in a HashSet or map key leaves it under the old hash.
		return result
	}
}

package app.group.mute

/** The host of GroupMemberPermissionFragment (ActivityGroupPermission). */
interface GroupAuthorityHost {
    fun currentGroupId(): String?
    fun onBackPressed()
    fun finish()
}

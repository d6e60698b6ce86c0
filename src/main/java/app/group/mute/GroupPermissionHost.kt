package app.group.mute

/** The host of GroupWordSettingFragment (ActivityGroupPermission). */
interface GroupPermissionHost {
    fun finish()
}

package app.group

/** The host of GroupPermissionFragment (ActivityGroupPermission). */
interface GroupPermissionCallback {
    fun finish()
}

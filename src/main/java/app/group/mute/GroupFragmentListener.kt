package app.group.mute

/** The host of GroupMuteListFragment (ActivityGroupPermission). */
interface GroupFragmentListener {
    fun onBackPressed()
    fun finish()
}

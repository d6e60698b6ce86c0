package app.group

/** The host of GroupEditFragment (ActivityGroupInfo): takes the new icon, goes back or closes. */
interface GroupNameHost {
    fun setGroupIcon(icon: String)
    fun finish()
    fun onBackPressed()
}

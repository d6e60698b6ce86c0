package app.group

/** The host of GroupAddMemberFragment (ActivityGroupMember). */
interface BackPressListener {
    fun setToolbarTitle(title: String)
    fun updateActionButtons(show: Boolean)
    fun onBackPressed()
    fun finish()
}

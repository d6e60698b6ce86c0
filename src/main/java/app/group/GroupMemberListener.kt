package app.group

/** The host of GroupRemoveMemberFragment (ActivityGroupMember). */
interface GroupMemberListener {
    fun onBackPressed()
}

package app.group

/** The host of GroupInfoFragment and GroupNicknameFragment (ActivityGroupInfo). */
interface GroupInfoHost {
    fun finish()
    fun onBackPressed()
}

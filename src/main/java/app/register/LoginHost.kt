package app.register

/**
 * What the login screens ask of their host (ActivityLogin): the header, the registration details
 * carried from one step to the next, and the next screen to show.
 */
interface LoginHost {
    fun setTitleVisible(flag: Boolean)
    fun setTitle(title: String)
    fun setRegistrationInfo(
        regionCode: String,
        phoneNum: String,
        verifyCode: String,
        regToken: String,
        countryCode: String,
        countryName: String
    )
    fun showVerifyFragment(isByPhone: Boolean)
    fun showRegisterFragment()
    fun openTerm(key: Int)
}

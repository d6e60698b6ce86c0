package app.settings.pwd

/** Paths of the security screen's requests. */
object Constant {
    /** Asks the server to send the signed-in member a code for resetting a forgotten login password. */
    const val forgetLoginPwdUrl = "/sso/forgetLoginPassword"
}

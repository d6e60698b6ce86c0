package app.contacts

/**
 * Host of ContactInfoFragment: closed on a 401, or sent back after a confirmed action.
 */
interface Screen {
    fun finish()
    fun onBackPressed()
}

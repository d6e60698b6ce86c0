package app.contacts

/**
 * Host of the contact list page: the name typed in the host's search field, if any.
 */
interface BiometricAuthCallback {
    fun getSearchText(): String
}

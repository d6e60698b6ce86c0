package app.contacts

/**
 * Host of EditContactNameFragment (the remark-name editor): the editor goes back, or closes the
 * host when the account is found frozen.
 */
interface ContactNameListener {
    fun onBackPressed()
    fun finish()
}

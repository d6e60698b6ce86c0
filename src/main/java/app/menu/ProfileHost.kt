package app.menu

/**
 * The Me tab's host (MainActivity): shows my QR code sheet.
 */
interface ProfileHost {
    fun showBottomSheet()
}

package app.theme

/** The app's plain text colour, which rows use where no highlight colour applies. */
object ThemeColors {
    const val textColor: Int = 0xFF333333.toInt()
}

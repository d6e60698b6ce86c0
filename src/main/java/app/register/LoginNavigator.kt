package app.register

/**
 * The header of ActivityLogin as the register and reset screens set it.
 */
interface LoginNavigator {
    fun setTitleVisible(flag: Boolean)
    fun setTitle(title: String)
}

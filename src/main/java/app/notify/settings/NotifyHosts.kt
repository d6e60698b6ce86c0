package app.notify.settings

/** The notification-settings host (ActivityNotifyV2) as NotifySettingsFragment sees it: the title bar. */
interface FragmentHost {
    fun setTitleText(text: String)
}

/** Marks the host of NotifyMainFragment. */
interface NotifyMainHost

/** Marks the host of NotifyOptionsFragment. */
interface NotifyOptionsListener

/** Marks the host of GroupListFragment (notification exceptions, groups). */
interface SettingsHost {
    fun onBackPressed()
}

/** Marks the host of ContactListFragment (notification exceptions, contacts). */
interface BackPressedCallback {
    fun onBackPressed()
}

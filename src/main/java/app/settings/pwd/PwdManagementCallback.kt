package app.settings.pwd

import androidx.fragment.app.Fragment

/**
 * What the security screens ask of ActivityPwdManagement.
 */
interface PwdManagementCallback {
    fun setTitleText(text: String)
    fun replaceFragmentWithAnimation(fragment: Fragment)
    fun clearLoginData()
}

/** BioSettingFragment's host sets the title. */
interface BioFragmentListener {
    fun setTitleText(text: String)
    fun onBackPressed()
}

/** The screen PinFragment closes when the password is changed or the session ended. */
interface HostActivity {
    fun finish()
}

/*
 * Routes checked-state changes from switches and chips to the screen passed as owner, casting
 * owner to the type that its kind code implies. Most branches show or hide rows. The contact-ban
 * and group-approval branches start a coroutine only on a user press. The login branch stores a
 * remember flag, and the fallback edits the stored biometric account fields. If kind and owner
 * don't match, a ClassCastException is thrown at the first change.
 */
package app.chat.tasks

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import app.contacts.ContactInfoFragment
import app.contacts.setPersonalBan
import app.group.GroupInfoFragment
import app.group.GroupLinkFragment
import app.group.GroupPermissionFragment
import app.group.groupResponseHandler
import app.register.LoginFragment
import com.py.hichat.settings.pwd.ActivityPwdManagement
import app.settings.pwd.BioSettingFragment
import app.settings.pwd.SecurityFragment
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shared checked-change listener; [kind] selects which screen [owner] is and how it reacts.
 * Any kind not listed below is handled as the biometric login toggle.
 */
class CheckedChangeListener(@JvmField val kind: Int, @JvmField val owner: Any) :
    CompoundButton.OnCheckedChangeListener {

    /**
     * CHIP_STATE and TOPUP_SWITCH both exist, but CHIP_STATE has no branch of its own, so it
     * reaches the else case and casts owner to SecurityFragment.
     */
    companion object {
        const val FILTER_TABS = 0
        const val FILTER_RANGE = 1
        const val PERM_REVIEW = 2
        const val PERM_BAN = 3
        const val GROUP_APPROVE = 4
        const val OBTAIN_LINK = 5
        const val TOPUP_SWITCH = 6
        const val CHIP_STATE = 7
        const val REMEMBER_LOGIN = 8
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {

            OBTAIN_LINK -> {
                val fragment = owner as GroupLinkFragment
                fragment.mBinding.eventsWrapper.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

            TOPUP_SWITCH -> {
                val fragment = owner as GroupPermissionFragment
                fragment.setSectionVisible(isChecked)
            }

            PERM_BAN -> {
                val fragment = owner as ContactInfoFragment
                // isPressed is true only while the user touches the button, so a setChecked call
                // made from code starts no ban request.
                if (buttonView.isPressed) {
                    // Read only so that an uninitialised contact fails here
                    fragment.mContact.groupId
                    fragment.showProgressDialog()
                    // Each change creates a new MainScope on the main thread, so the job is bound
                    // to no fragment lifecycle.
                    MainScope().launch { fragment.setPersonalBan() }
                }
            }

            GROUP_APPROVE -> {
                val fragment = owner as GroupInfoFragment
                val pressed = buttonView.isPressed
                if (pressed) {
                    fragment.showProgressDialog()
                    MainScope().launch { groupResponseHandler(fragment) }
                }
            }

            PERM_REVIEW -> {
                val fragment = owner as CreateGroupPermissionFragment
                val container = fragment.binding.relativeLayout2
                // The second switch is reset to off whenever this one changes, in either
                // direction.
                fragment.binding.switchButton2.isChecked = false
                container.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

            REMEMBER_LOGIN -> {
                val fragment = owner as LoginFragment
                fragment.rememberLogin = isChecked
                // The flag is written both to the fragment and to the saved settings, so the two
                // stay equal after every toggle.
                UtilSavedSettings.isSavedAccount = isChecked
            }

            FILTER_TABS -> {
                val dialog  = owner as ContractFilterDialog
                if (isChecked) {
                    dialog.binding.rowFourth.visibility = View.VISIBLE
                    // The first row reappears only if the calendar was already showing, while
                    // unchecking hides both rows whatever that state is.
                    dialog.binding.rowFirst.visibility =
                        if (dialog.calendarShown) View.VISIBLE else View.GONE
                } else {
                    dialog.binding.rowFourth.visibility = View.GONE
                    dialog.binding.rowFirst.visibility = View.GONE
                }
            }

            FILTER_RANGE -> {
                val dialog = owner as DateFilterDialog
                if (isChecked) {
                    dialog.binding.pickerRow.visibility = View.VISIBLE
                    dialog.binding.contentRow.visibility =
                        if (dialog.calendarOpen) View.VISIBLE else View.GONE
                } else {
                    dialog.binding.pickerRow.visibility = View.GONE
                    dialog.binding.contentRow.visibility = View.GONE
                }
            }

            else -> {
                val fragment = owner as SecurityFragment
                if (isChecked) {
                    // Setup opens when no biometric account is stored or it belongs to another
                    // login; for example, "" opens setup, and a value equal to oriLoginAcc does
                    // nothing.
                    if ((BioLoginData.bioAccount.isBlank())
                        || (BioLoginData.bioAccount != LoginInfoData.oriLoginAcc)
                    ) {
                        (fragment.listener as ActivityPwdManagement?)?.replaceFragmentWithAnimation(BioSettingFragment())
                    }
                } else {
                    // Only the current account's enrolment is cleared, so one stored for a
                    // different account survives switching off.
                    if (BioLoginData.bioAccount == LoginInfoData.oriLoginAcc) {
                        BioLoginData.bioAccount = ""
                        BioLoginData.bioRegionCode = ""
                    }
                }
            }
        }
    }
}

/*
 * Handles the biometric prompt opened by bioLogin. On success it stores the current username,
 * login account, region and country, plus the given password, in BioLoginData, then shows a
 * confirmation dialog. An error only shows the error text as a toast.
 */
package app.settings.pwd

import androidx.biometric.BiometricPrompt
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData

class BioAuthCallback(private val fragment: BioSettingFragment, private val password: String) :
    BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        fragment.showToast(errString.toString())
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        BioLoginData.bioUsername = ProfileMyData.username
        BioLoginData.bioAccount = LoginInfoData.oriLoginAcc
        BioLoginData.bioRegionCode = LoginInfoData.oriRegionCode
        BioLoginData.bioLoginCountry = LoginInfoData.oriCountry
        BioLoginData.bioLoginCountryName = LoginInfoData.oriCountryName
        // This is the same password that bioLogin has just had the server accept.
        BioLoginData.bioLoginPWD = password

        val dialog = DialogBuilder(fragment.requireActivity())
        dialog.iconType = 2
        dialog.setTitle(R.string.face_enable)
        dialog.message = fragment.getString(R.string.logout_to)
        // Because the dialog cannot be cancelled, OK is the only way out. Type 2 reaches the else
        // branch of PwdPageClickListener, which calls the listener's onBackPressed.
        dialog.cancelable = false
        dialog.setPositiveButton(R.string.ok, PwdPageClickListener(fragment, 2))
        dialog.show()
    }
}

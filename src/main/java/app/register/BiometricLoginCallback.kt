package app.register

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import com.py.hichat.models.BioLoginData
import kotlinx.coroutines.launch

class BiometricLoginCallback(private val fragment: LoginFragment) : BiometricPrompt.AuthenticationCallback() {

    /**
     * The error text is shown as a toast as is; no login is attempted.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        this.fragment.showToast(errString.toString())
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val loginInfoData = BioLoginData
        val bioAccount = loginInfoData.bioAccount
        val bioPassword = loginInfoData.bioLoginPWD
        val bioRegionCode = loginInfoData.bioRegionCode
        val bioCountryCode = loginInfoData.bioLoginCountry
        val bioCountryName = loginInfoData.bioLoginCountryName

        // The progress dialog is shown first; LoginResultHandler dismisses it only when
        // fragment.isAdded is true.
        this.fragment.showProgressDialog()
        // An e-mail account (turned on after an e-mail login) logs in as the e-mail tab does: the
        // request and the saved account read the tab and its e-mail field.
        if (bioAccount.contains("@")) this.fragment.useMailAccount(bioAccount)
        this.fragment.lifecycleScope.launch {
            // isBio = true makes every non-200 result clear the stored biometric account; the
            // launch is cancelled along with the fragment's lifecycleScope.
            LoginResultHandler(fragment=fragment,account=  bioAccount, countryCode = bioCountryCode, regionCode=  bioRegionCode, countryName=  bioCountryName, isBio = true, password =  bioPassword )
        }

    }
}

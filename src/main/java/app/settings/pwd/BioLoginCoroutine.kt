/*
 * Checks the typed password with the server on the IO dispatcher and, if it is accepted and
 * biometrics are usable, opens a biometric prompt whose outcome BioAuthCallback handles.
 * PwdPageClickListener shows a progress dialog before calling this, and this function dismisses it
 * once the request returns.
 */
package app.settings.pwd

import androidx.biometric.BiometricPrompt
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bioLogin(
    fragment: BioSettingFragment,
    password: String
) {
    val jsonResponse = withContext(Dispatchers.IO) {
        checkPassword(password)
    }
    // If the fragment was detached while the request ran, stop here, because the requireContext
    // and requireActivity calls below would throw. In that case the dialog is left undismissed.
    if (!fragment.isAdded) return

    fragment.dismissDialog()

    // checkPassword returns an empty string when the request throws, which leads to the err_system
    // toast. A parsed code other than 200 shows that response's strRes message instead.
    if (jsonResponse.isNotEmpty()) {
        val bean = AppUtils.parseJson(ResponseBean::class.java, jsonResponse)
        if (bean.code == 200) {

            val context = fragment.requireContext()
            // When biometrics cannot be used, no prompt and no message are shown.
            if (ChatUtils.canUseBiometric(context)) {
                val activity = fragment.requireActivity()
                // The main executor delivers BioAuthCallback's results on the main thread, so the
                // callback can touch the UI.
                val executor = context.mainExecutor
                val callback = BioAuthCallback(fragment, password)
                val biometricPrompt = BiometricPrompt(activity, executor, callback)
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(fragment.getString(R.string.fingerprint_authentication))
                    .setSubtitle(
                        String.format(
                            fragment.getString(R.string.setting_bio_login_subtitle),
                            LoginInfoData.oriLoginAcc
                        )
                    )
                    .setNegativeButtonText(fragment.getString(R.string.cancel))
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }
        } else {
            fragment.showToast(fragment.getString(bean.strRes))
        }
    } else {
        fragment.showToast(fragment.getString(R.string.err_system))
    }
}

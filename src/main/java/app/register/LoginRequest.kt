/*
 * Sends the login through AppGlobals.apiClient, passing an empty third argument, the trimmed
 * editText text and fragment.isByPhone.
 */
package app.register

import app.util5.AppGlobals

suspend fun LoginRequest(
    account: String,
    password: String,
    regionCode: String,
    fragment: LoginFragment
): String {
    return AppGlobals.apiClient.login(
        account,
        password,
        "",
        regionCode,
        fragment.mBinding.editText.text.toString().trim(),
        fragment.isByPhone
    )
}

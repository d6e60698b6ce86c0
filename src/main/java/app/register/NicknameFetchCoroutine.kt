/*
 * Fetches a random name on the IO dispatcher and, if the fragment is still added, fills the form.
 * On code 200 the full value goes to emailField and a derived nickname goes to phoneField. Other
 * codes show the strRes message, and an empty response changes nothing.
 */
package app.register

import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.py.hichat.R
import kotlinx.coroutines.withContext

suspend fun nicknameFetchCoroutine(owner: RegisterFormFragment) {
    @Suppress("UNCHECKED_CAST")
    val response = withContext(Dispatchers.IO, RandomUsernameRequest(2, null) as suspend CoroutineScope.() -> String)
    if (!owner.isAdded) return
    if (response.isNotEmpty()) {
        val result =
            AppUtils.parseJson(
                ResponseBean::class.java,
                response
            ) as ResponseBean
        if (result.code == 200) {
            owner.binding.emailField.setText("${result.data}")
            // Example: data "abcdefgh" gives take(5) "abcde", which is placed into the text_9
            // format string.
            val tempNickname =
                String.format(
                    owner.getString(R.string.text_9),
                    "${result.data}".take(5)
                )
            owner.binding.phoneField.setText(tempNickname)

        } else {

            owner.showToast(owner.getString(result.strRes))

        }
    }
}

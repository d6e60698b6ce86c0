/*
 * Handles each tap on the delete-account screen, choosing the step by the action number the
 * listener was built with. The toggle flips the activity's enabled flag and the password field's
 * input type together. The delete button opens a confirmation dialog whose confirm button is a
 * second listener of this class with action 3. That listener sends the encrypted password on an IO
 * thread and runs the logout task on success.
 */
package delaccount

import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import app.util5.ApiService
import app.util5.DialogBuilder
import app.util5.LogoutTask
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.settings.del_acc.ActivityDelAccount
import com.py.hichat.util.UtilAES
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Delete-account screen: 0 back, 1 show or hide the password, 2 ask for confirmation,
 * 3 (the dialog's confirm) delete the account with the typed password and log out.
 */
class DelAccountClickListener(private val delAccount: ActivityDelAccount, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = delAccount
        when (action) {
            0 -> activity.finish()
            1 -> {
                // While enabled is true the field masks its text; while it is false the text is
                // shown.
                activity.enabled = !activity.enabled
                activity.mBinding.editText.inputType = if (activity.enabled)
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Puts the cursor back after the last character once the input type has changed.
                activity.mBinding.editText.setSelection(activity.mBinding.editText.text.length)
            }
            2 -> {
                val dialog = DialogBuilder(activity)
                dialog.iconType = 1
                dialog.setTitle(R.string.delete_account)
                dialog.setNegativeButton(R.string.cancel, null)
                dialog.setPositiveButton(R.string.confirm, DelAccountClickListener(activity, 3))
                dialog.show()
            }
            else -> {
                // Any action other than 0, 1 or 2 lands here, and the password is read when the
                // confirm button is tapped, not when the dialog opened.
                val password = activity.mBinding.editText.text.toString()
                activity.showLoading()
                activity.lifecycleScope.launch {
                    val result = withContext(Dispatchers.IO) {
                        val body = JSONObject()
                        body.put("password", UtilAES.encryptP(password))
                        body.put("version", "1")
                        ApiService.sendRequest("/sso/deleteUser", "POST", body.toString(), "")
                    }
                    activity.dismissLoading()
                    // An empty reply is shown as a general system error without being parsed.
                    if (result.isEmpty()) {
                        activity.showMessageDialog(activity.getString(R.string.err_system))
                        return@launch
                    }
                    val response = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
                    // Only code 200 logs out; any other code shows the message resource the
                    // response carries.
                    if (response.code == 200) {
                        LogoutTask(activity).execute()
                    } else {
                        activity.showMessageDialog(activity.getString(response.strRes))
                    }
                }
            }
        }
    }
}

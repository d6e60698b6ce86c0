/*
 * Drives the unlock-account screen: each listener instance is fixed to one action when it is
 * built, and a click either goes back, asks for an unlock message, or submits the entered code.
 * Both requests run their work block on the IO dispatcher from a main-thread coroutine. They then
 * parse the reply as a ResponseBean and branch on code 200, and an empty reply counts as a network
 * failure. A successful submit shows a dialog whose button is another instance of this listener
 * with position 3.
 */
package app.register

import android.view.View
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.login.ActivityUnlockAccount
import app.util5.DialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timer.VerifyCodeCountDownTimer
import app.util2.AppUtils

/**
 * One listener class serves several buttons. adaptorPosition 1 requests the unlock message, 2
 * submits the entered code, and 0 or any other value goes back.
 */
class UnlockClickListener(
    private val activity: ActivityUnlockAccount,
    private val adaptorPosition: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (adaptorPosition) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // The request button stays disabled while the request runs and after a success;
                // only the failure branches below enable it again, so repeated taps cannot send a
                // second request in the meantime.
                activity.mBinding.subtitleView.setEnabled(false)
                activity.showLoading()
                // This scope is not bound to the activity's lifecycle, so the coroutine keeps
                // running after the screen closes; the isFinishing check below is what stops the
                // UI work then.
                CoroutineScope(Dispatchers.Main)
                    .launch {
                        @Suppress("UNCHECKED_CAST")
                        val result = withContext(Dispatchers.IO, UnlockAccountDisplayText(activity, null) as suspend CoroutineScope.() -> String)
                        // When the activity is finishing, the loading indicator is left as it is
                        // and no message is shown.
                        if (activity.isFinishing) {
                            return@launch
                        }

                        activity.dismissLoading()

                        if (result.length > 0) {
                            val res = AppUtils.parseJson(
                                ResponseBean::class.java,
                                result
                            ) as ResponseBean
                            if (res.code == 200) {
                                // The wording of the success toast depends on whether the account
                                // is unlocked by phone or by mail.
                                val tips = if (activity.isByPhone) {
                                    activity.getString(R.string.msg_unlock_account_phone)
                                } else {
                                    activity.getString(R.string.msg_unlock_account_mail)
                                }
                                activity.showToast(tips)
                                // VerifyCodeCountDownTimer is started only on success, with 1 and this
                                // activity.
                                VerifyCodeCountDownTimer(1, activity).start()
                            } else {
                                val tips = activity.getString(res.strRes)
                                activity.showToast(tips)
                                activity.mBinding.subtitleView.setEnabled(true)
                            }

                        } else {
                            val tips =
                                activity.getString(R.string.error_network_failed)
                            activity.showMessageDialog(tips)
                            activity.mBinding.subtitleView.setEnabled(true)
                        }

                    }
            }

            2 -> {
                // The code is read and trimmed on the main thread before the coroutine starts, so
                // edits made to the field during the request do not change what is sent.
                val input = activity.mBinding.editField.text.toString()
                    .trim()
                activity.showLoading()
                CoroutineScope(Dispatchers.Main)
                    .launch {
                        @Suppress("UNCHECKED_CAST")
                        val result = withContext(Dispatchers.IO, UnlockAccountFormatter(activity, input, null) as suspend CoroutineScope.() -> String)
                        if (activity.isFinishing) {
                            return@launch
                        }
                        activity.dismissLoading()

                        // Unlike the request branch, failures here are shown in a dialog rather
                        // than a toast, and no button is disabled or enabled again.
                        if (result.length > 0) {
                            val res = AppUtils.parseJson(
                                ResponseBean::class.java,
                                result
                            ) as ResponseBean
                            if (res.code == 200) {
                                val dialogBuilder =
                                    DialogBuilder(activity)
                                dialogBuilder.cancelable = false
                                dialogBuilder.iconType = 2
                                dialogBuilder.setTitle(R.string.unlock_title)
                                dialogBuilder.message = activity.getString(R.string.unlock_success)
                                // Position 3 has no branch of its own, so pressing done falls to
                                // the else branch and goes back in the same way as position 0.
                                dialogBuilder.setPositiveButton(R.string.done, UnlockClickListener(activity, 3))
                                dialogBuilder.show()
                            } else {
                                activity.showMessageDialog(
                                    activity.getString(res.strRes)
                                )
                            }
                        } else {
                            val tips =
                                activity.getString(R.string.error_network_failed)
                            activity.showMessageDialog(tips)
                        }

                    }
            }

            else -> {

                activity.onBackPressedDispatcher.onBackPressed()


            }
        }
    }
}

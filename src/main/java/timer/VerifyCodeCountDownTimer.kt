package timer

import android.os.CountDownTimer
import android.widget.TextView
import app.register.ForgetPasswordFragment
import app.register.LoginFragment
import app.register.RegisterFragment
import com.py.hichat.R
import com.py.hichat.login.ActivityUnlockAccount

/**
 * The 60-second wait after a verification code was sent. kind picks the screen whose "get code"
 * view counts down: 1 ActivityUnlockAccount, 2 ForgetPasswordFragment, 3 LoginFragment,
 * 4 RegisterFragment. The view stays disabled until the time is up.
 */
class VerifyCodeCountDownTimer(private val kind: Int, private val owner: Any) : CountDownTimer(60000, 1000) {

    private fun codeView(): TextView? = when (kind) {
        1 -> (owner as ActivityUnlockAccount).mBinding.subtitleView
        2 -> (owner as ForgetPasswordFragment).let { if (it.isAdded) it.mBinding.actionView else null }
        3 -> (owner as LoginFragment).let { if (it.isAdded) it.mBinding.textView3 else null }
        else -> (owner as RegisterFragment).let { if (it.isAdded) it.binding.thirdLabelView else null }
    }

    override fun onTick(millisUntilFinished: Long) {
        val view = codeView() ?: return
        view.isEnabled = false
        view.text = String.format(view.context.getString(R.string.login_get_code_format), millisUntilFinished / 1000)
    }

    override fun onFinish() {
        val view = codeView() ?: return
        view.isEnabled = true
        view.text = view.context.getString(R.string.login_get_code)
    }
}

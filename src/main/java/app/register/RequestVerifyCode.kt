package app.register

import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timer.PlaybackFlow

/**
 * producer runs on the IO dispatcher. An empty result shows the network-failure dialog.
 */
suspend fun RegisterFragment.requestVerifyCode(number: String) {
    val result = withContext(Dispatchers.IO) {
        producer(this@requestVerifyCode, number)
    }
    if (!isActive()) return
    dismissProgress()
    if (result!!.isNotEmpty()) {
        val response =
            com.py.hichat.utils.AppUtils.parseJson<ResponseBean<String>>(result)
        if (response!!.code == 200) {
            val successMsg = getString(if (isRegisterByPhone) R.string.VerifyCodeSendTips_sms else R.string.register_mail_verify_hint)
            showToast(successMsg)
            PlaybackFlow(4, this).start()
        } else {
            showMessageDialog(getString(response.strRes))
            // The send button is enabled again only on failure. On success it stays disabled here.
            mBinding.thirdLabelView.isEnabled = true
        }
    } else {
        showMessageDialog(getString(R.string.error_network_failed))
        mBinding.thirdLabelView.isEnabled = true
    }
}

package app.group

import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.py.hichat.R

class SaveInvitationLinkCoroutine(private val fragment: GroupLinkFragment, private val invitationLink: String, private val enabled: Boolean){
    suspend fun invokeSuspend() {
        val json = withContext(Dispatchers.IO) {
            SetInvitationLinkCoroutine(invitationLink, enabled).invokeSuspend()
        }
        val b = fragment
        // The fragment may detach while the request runs. Touching views or getString after that
        // would fail, so the result is dropped.
        if (!b.isAdded) return
        b.dismissDialog()
        b.mBinding.lblEtt.isEnabled = true
        if (json.isNotEmpty()) {
            val responseBean = Gson().fromJson(
                json,
                ResponseBean::class.java
            )
            // A 401 closes the host activity, and other codes show the response's own string
            // resource.
            if (responseBean.code == 200) {
                b.showToast(b.getString(R.string.error_success))
            } else if (responseBean.code == 401) {
                b.requireActivity().finish()
            } else {
                b.showToast(b.getString(responseBean.strRes))
            }
        } else {
            b.showToast(b.getString(R.string.err_system))
        }
    }
}

/*
 * Sends a posting-ban change for one group member to the server on the IO dispatcher, then updates
 * the contact's bio text, photo and ban state and reports the result. The block returns the
 * response text. An exception leaves that text empty, which leads to the generic error toast.
 */
package app.contacts

import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ContactInfoFragment.banPostToggle(groupId: String, banPost: Boolean) {
    withContext(Dispatchers.IO) {
        var res = ""
        // Strips ".0" so that an id such as "12.0" is sent as "12".
        val groupId_ = groupId.replace(".0", "")
        val memberId_ = mContact.contactId
        val banPost_ = banPost

        try {
            res = ApiService.sendRequest(
                "/group/setBanPostByPersonal",
                "POST",
                JSONObject()
                    .put("groupId", groupId_)
                    .put("memberId", memberId_)
                    .put("isBanPost", banPost_)
                    .toString(),
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        res

    }.let {
        // Returns before touching views or the dialog if the fragment was detached while the
        // request ran.
        if (!isAdded) return
        dismissDialog()
        if (it.isNotEmpty()) {
            val responseBean = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, it)
            if (responseBean.code == 200) {
                if (banPost) {
                    mBinding.userBio.setText(R.string.text_icon_6)
                    mBinding.profilePhoto.setImageResource(R.drawable.banned_single)
                    setBanPostState(true)
                } else {
                    mBinding.userBio.setText(R.string.text_icon_5)
                    mBinding.profilePhoto.setImageResource(R.drawable.ic_group)
                    setBanPostState(false)
                }
                val msg = getString(responseBean.strRes)
                showToast(msg)
            } else if (responseBean.code == 401) {
                // A 401 code closes the hosting screen through the listener instead of showing a
                // message.
                listener?.finish()
            } else {
                showMessageDialog(getString(responseBean.strRes))
            }
        } else {
            showToast(getString(R.string.err_system))
        }
    }
}

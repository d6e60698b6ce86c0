/*
 * Loads the contact for the incoming-call screen. The request runs on the IO dispatcher, and the
 * result is applied back on the caller's context to the avatar, default face and name, or an error
 * dialog is shown.
 */
package app.callui

import android.view.View
import app.util5.MediaHelperHolder
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.voip.ActivityCallIn
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchContactInfo(activity: ActivityCallIn) {
    val json = withContext(Dispatchers.IO) {
                activity.requestContactInfo()
            }

    // Returns before touching any view if the activity is closing, which also leaves the loading
    // indicator undismissed.
    if (activity.isFinishing)
        return

    activity.dismissLoading()

    if (json.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, json)

        if (responseBean.code == 200) {
            // The generic data payload is re-serialised with Gson and parsed again as ContactItem.
            // A null result leaves the screen unchanged.
            val data = Gson().toJson(responseBean.data)
            val contact = AppUtils.parseJson(ContactItem::class.java, data)

            contact?.let {
                activity.contactItem = it
                if (it.icon != null) {
                    val uri = MediaHelperHolder.normalizeUrl(
                        it.icon
                    )
                    activity.mBinding.sdvPic.setImageURI(uri)
                    activity.mBinding.imgDefaultFace.setVisibility(View.GONE)
                } else {
                    activity.mBinding.sdvPic.setImageURI("")
                    activity.mBinding.imgDefaultFace.setVisibility(View.VISIBLE)
                }
                activity.mBinding.tvName.setText(it.name)
            }

        } else {
            // Any code other than 200 shows the message from the response's strRes.
            activity.showMessageDialog(activity.getString(responseBean.strRes))
        }
    } else {
        activity.showMessageDialog(activity.getString(R.string.err_system))
    }
}

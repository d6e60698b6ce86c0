/*
 * Asks the server whether a group call is already running for the stream settings screen's group
 * and, if none is, starts a live stream through the screen's view model. The request runs on the
 * IO dispatcher and everything after it resumes in the caller's context, so the view work here
 * expects a main-thread coroutine such as the one GroupStreamSettingClickListener launches.
 */
package app.group

import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.ActivityGroupStreamSetting
import com.py.hichat.models.ModelGroupCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.py.hichat.R

class CheckGroupLiveCoroutine(val setting: ActivityGroupStreamSetting){
    suspend fun invokeSuspend(){
        val activity = setting
        val json = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.getGroupCall(activity.mGroupId)
        }
        if (json.isNotEmpty()) {
            val responseBean = Gson().fromJson(
                json,
                ResponseBean::class.java
            )
            if (responseBean.code == 200) {
                val datax = Gson()
                // The untyped data field is turned back into JSON and parsed again as
                // ModelGroupCall, which gives a typed model in place of Gson's generic map.
                val entity = datax.toJson(responseBean.data)
                if (entity != null) {
                    val model = Gson().fromJson(
                        entity,
                        ModelGroupCall::class.java
                    )

                    if (model.isCalling) {
                        activity.showToast(activity.getString(R.string.group_live_unavailable))
                    }else {
                        activity.showLoading()
                        val viewModel = activity.mViewModelLiveList
                        val groupId = activity.mGroupId
                        // placeholder is passed as the stream id; the click listener launches this
                        // check only when it is non-empty.
                        val id = activity.placeholder
                        viewModel.startLiveStreamAPI(groupId, id)
                    }
                }
            } else if (responseBean.code == 401) {
                activity.finish()
            } else {
                activity.showToast(activity.getString(responseBean.strRes))
            }
        } else {
            activity.showToast(activity.getString(R.string.err_system))
        }
    }
}

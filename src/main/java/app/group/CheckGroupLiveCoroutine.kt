package app.group

import androidx.lifecycle.viewModelScope
import app.viewmodel.LiveListCoroutine
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.ActivityGroupStreamSetting
import com.py.hichat.models.ModelGroupCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckGroupLiveCoroutine(val setting: ActivityGroupStreamSetting){
    /**
     * Fetches the group call state on IO, then touches the activity on the caller's dispatcher,
     * which is the main scope from the click listener.
     */
    suspend fun invokeSuspend(){
        val f1 = setting
        val json = withContext(Dispatchers.IO) {
            GetGroupCallCoroutine(f1).invokeSuspend()
        }
        if (json.isNotEmpty()) {
            val responseBean = Gson().fromJson(
                json,
                ResponseBean::class.java
            )
            if (responseBean.code == 200) {
                val datax = Gson()
                // The untyped data field is serialised and parsed again to get a typed
                // ModelGroupCall.
                val entity = datax.toJson(responseBean.data)
                if (entity != null) {
                    val model = Gson().fromJson(
                        entity,
                        ModelGroupCall::class.java
                    )

                    // While a call is active, only a toast is shown. Otherwise loading is shown
                    // and the live list fetch runs in the view model's scope rather than this
                    // coroutine's.
                    if (model.isCalling) {
                        f1.showToast(f1.getString(2131952137))
                    }else {
                        f1.showLoading()
                        val viewModel = f1.mViewModelLiveList
                        val groupId = f1.mGroupId
                        val id = f1.placeholder
                        viewModel.viewModelScope.launch {
                            LiveListCoroutine(viewModel, groupId, id).invokeSuspend()
                        }
                    }
                }
            } else if (responseBean.code == 401) {
                f1.finish()
            } else {
                f1.showToast(f1.getString(responseBean.getStrRes()))
            }
        } else {
            f1.showToast(f1.getString(2131951902))
        }
    }
}

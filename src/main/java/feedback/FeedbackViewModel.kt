package feedback

import app.chatmessage.ChatMessageHelper
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.py.hichat.BuildConfig
import com.py.hichat.models.ItemFeedback
import com.py.hichat.models.ModelFeedbackList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackViewModel(application: Application): AndroidViewModel(application) {

    val messages: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val feedbackList = MutableLiveData<ArrayList<ItemFeedback>>()
    val hasUnread = MutableLiveData<Boolean>()

    fun loadFeedback() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                fetchFeedback()
            }
            if (result.isNotEmpty()) {
                val parsed = AppUtils.parseJson(ModelFeedbackList::class.java, result)
                if (parsed.code == 200) {
                    feedbackList.postValue(parsed.data)
                    hasUnread.postValue(parsed.data.any { !it.isRead && it.status == 2 })
                    val TAG = "VMFeedback hasUnread"
                    if(BuildConfig.DEBUG) { Log.e(TAG, "${hasUnread.value}") }
                } else {
                    ChatMessageHelper.showErrorToast(parsed.code, getApplication())
                }
            }
        }
    }
}

package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.models.GroupItem

/**
 * Activity-scoped state of the main and contacts screens: the group list its pages observe, the
 * "people you may know" items (chatCount, from which ChatListFragment adds or drops its tab) and
 * the loaded state.
 */
class MainViewModel : ViewModel() {
    val chatCount = MutableLiveData<ArrayList<*>>()
    val groupList = MutableLiveData<List<GroupItem>>()
    val stateLiveData = MutableLiveData<Boolean>()

    fun setLoaded(loaded: Boolean) {
        stateLiveData.value = loaded
    }
}

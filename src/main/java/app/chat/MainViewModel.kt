package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.models.GroupItem

/**
 * Activity-scoped state of the main and contacts screens: the group list its pages observe, the
 * chat count, the loaded state and the "people you may know" items.
 */
class MainViewModel : ViewModel() {
    val chatCount = MutableLiveData<Int>()
    val groupList = MutableLiveData<List<GroupItem>>()
    val stateLiveData = MutableLiveData<Boolean>()
    val itemsLiveData = MutableLiveData<ArrayList<*>>()

    fun setLoaded(loaded: Boolean) {
        stateLiveData.value = loaded
    }
}

package feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Mini-app detail state shared by the detail screen and its action sheet: the sheet asks for a
 * reload through reloadEvent, and the screen observes the same value as liveData.
 */
class AppsViewModel : ViewModel() {
    val reloadEvent = MutableLiveData<Boolean>()
    val liveData: LiveData<Boolean> get() = reloadEvent
}

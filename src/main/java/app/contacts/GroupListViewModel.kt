package app.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The group list page's activity-scoped view model.
 */
class GroupListViewModel : ViewModel() {
    val connectionMode = MutableLiveData<Int>()
}

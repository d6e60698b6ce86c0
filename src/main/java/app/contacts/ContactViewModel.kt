package app.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the contacts pages of one activity: a change that forces the list to reload, and the
 * search text.
 */
class ContactViewModel : ViewModel() {
    val updates = MutableLiveData<Boolean>()
    val searchText = MutableLiveData<String?>()
}

package app.contactlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A change posted here makes the contact list page reload from its first page.
 */
class ViewContactListViewModel : ViewModel() {
    val updates = MutableLiveData<Boolean>()
}

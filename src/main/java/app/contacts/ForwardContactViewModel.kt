package app.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The forward sheet's search keyword, shared by the sheet and its contacts and groups pages.
 */
class ForwardContactViewModel : ViewModel() {
    val keyword = MutableLiveData<String>()
}

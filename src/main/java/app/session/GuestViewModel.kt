package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util5.AppGlobals
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Guest entrance: loginFlow logs in by device id, then loads the profile. loginEvent fires when the
 * guest is in; messageEvent carries the string resource of a refusal.
 */
class GuestViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    val guestState: LiveData<Boolean> get() = loading
    val loginEvent = MutableSharedFlow<Unit>()
    val messageEvent = MutableSharedFlow<Int>()

    fun profileRequest(): String = AppGlobals.apiClient.getMyProfile()
}

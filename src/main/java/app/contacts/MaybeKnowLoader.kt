/*
 * Fetches suggested contacts on Dispatchers.IO and, unless the activity is finishing, hands them
 * to onContactsLoaded and marks the view model as loaded.
 */
package app.contacts

import com.google.gson.Gson
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.R
import com.py.hichat.contacts.ActivityContacts
import com.py.hichat.models.ModelMaybeKnow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityContacts.loadMaybeKnow() {


    val json = withContext(
        Dispatchers.IO
    ) { ApiService().getMaybeKnowContacts() }

    // The else belongs to the inner if, so an empty body shows the system-error toast only while
    // the activity is not finishing.
    if (!isFinishing) if (json.isNotEmpty()) {
        val serverOutput =
            AppUtils.parseJson(
                ModelMaybeKnow::class.java,
                json
            )

        if (serverOutput.code == 200) {

            Gson().toJson(
                serverOutput.data
            )

            // The data is copied into a new ArrayList before being handed over, and the cast
            // throws if data is not a collection.
            val dataList = ArrayList<Any?>()
            dataList.addAll(
                serverOutput.data as Collection<Any?>
            )
            onContactsLoaded(dataList)

            // setLoaded(true) runs only on code 200, after the list has been delivered.
            viewModel.setLoaded(true)
        } else if (
            serverOutput.code == 401
        ) {
            showToast(getString(R.string.error_message_user_frozen))
            onBackPressedDispatcher.onBackPressed()
        }
    } else showToast(getString(R.string.err_system))
}

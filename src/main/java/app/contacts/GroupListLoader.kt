/*
 * Fetches the group list on Dispatchers.IO and, if the activity is still alive, either publishes
 * the result to viewModel.groupList or reports the error.
 */
package app.contacts

import com.google.gson.Gson
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.ActivityContacts
import com.py.hichat.models.ModelGroupList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityContacts.loadGroupList() {

    val json = withContext(
        Dispatchers.IO
    ) { ApiService().getGroupList() }

    // An empty body is ignored silently, and nothing is parsed once the activity is finishing.
    if (!isFinishing) if (json.isNotEmpty()) {
        val responseData = AppUtils.parseJson(
            ResponseBean::class.java, json
        )

        if (responseData.code == 200) {
            // data is turned back into JSON with Gson and parsed a second time to obtain a typed
            // ModelGroupList.
            val dataObj =
                AppUtils.parseJson(
                    ModelGroupList::class.java,
                    Gson().toJson(responseData.data)
                )
            viewModel.groupList.value = dataObj.list
        } else if (responseData.code == 401) {
            // Code 401 shows the frozen-user message and then leaves the screen.
            showToast(getString(R.string.error_message_user_frozen))
            onBackPressedDispatcher.onBackPressed()
        } else showToast(getString(responseData.strRes))
    }
}

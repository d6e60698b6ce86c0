/*
 * Fetches the unsubmitted survey list on the IO dispatcher. It publishes the list to
 * unratedRecords only when the reply is non-empty and its code is 200; any other reply leaves the
 * LiveData untouched.
 */
package survey

import android.util.Log
import com.py.hichat.models.ModelRateList
import kotlinx.coroutines.CoroutineScope
import app.util5.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.AppUtils

suspend fun CoroutineScope.fetchUnratedList(viewModel: SurveyViewModel) {
    val result = withContext(Dispatchers.IO) { ApiService.sendRequest("/customer/getUnsubmittedCustomerRating?pageSize=10000&pageNum=1", "GET", "", "") }
    if (result.isNotEmpty()) {

        val responseBean = AppUtils.parseJson(ModelRateList::class.java, result) as ModelRateList

        if (responseBean.code==200) {
            Log.e("responseBean",responseBean.data.ratingDetails.list.size.toString())
            // Runs back on the caller's dispatcher, which must be the main thread for this setter.
            viewModel.unratedRecords.value = responseBean
        }
    }
}

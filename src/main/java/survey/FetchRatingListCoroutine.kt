/*
 * Fetches the rated survey list on the IO dispatcher. It publishes the list to ratingRecords only
 * when the reply is non-empty and its code is 200; otherwise nothing is posted.
 */
package survey

import android.util.Log
import com.py.hichat.models.ModelRateList
import kotlinx.coroutines.CoroutineScope
import app.util5.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.AppUtils

suspend fun CoroutineScope.fetchRatingList(viewModel: SurveyViewModel) {
    val result = withContext(Dispatchers.IO) { ApiService.sendRequest("/customer/getCustomerRating?pageSize=10000&pageNum=1", "GET", "", "") }
    if (result.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ModelRateList::class.java, result) as ModelRateList
        if (responseBean.code==200) {
            Log.e("responseBean",responseBean.data.ratingDetails.list.size.toString())
            // After withContext this runs on the caller's dispatcher, so LiveData's main-thread
            // setter works when the caller is viewModelScope.
            viewModel.ratingRecords.value = responseBean
        }
    }
}

package survey

import android.util.Log
import com.py.hichat.models.ModelRateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.AppUtils

suspend fun CoroutineScope.fetchUnratedList(viewModel: SurveyViewModel) {
    val request= UnratedListRequest(2)
    // Throws if the returned value is not a String.
    val result = withContext(Dispatchers.IO, request) as String
    // An empty body or a code other than 200 is dropped, and unratedRecords receives nothing, so
    // the list keeps what it showed.
    if (result.isNotEmpty()) {

        val responseBean = AppUtils.parseJson(ModelRateList::class.java, result) as ModelRateList

        if (responseBean.code==200) {
            Log.e("responseBean",responseBean.data.ratingDetails.list.size.toString())
            viewModel.unratedRecords.j(responseBean)
        }
    }
}

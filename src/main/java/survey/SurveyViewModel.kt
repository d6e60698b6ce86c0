package survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.models.ModelRateList

/** The customer-service ratings I gave (ratingRecords) and those still to give (unratedRecords). */
class SurveyViewModel : ViewModel() {
    val ratingRecords = MutableLiveData<ModelRateList>()
    val unratedRecords = MutableLiveData<ModelRateList>()
}

/*
 * Fetches two customer-rating lists and publishes each parsed ModelRateList to its own LiveData
 * for observers. Each fetch runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. The request runs on Dispatchers.IO, and the parsing and publishing happen back on the
 * scope's main dispatcher. Only a non-empty response whose code is 200 replaces the published
 * value. Any other result leaves the previous value in place.
 */
package com.py.hichat.service_survey

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.py.hichat.models.ModelRateList
import com.py.hichat.util.UtilAPI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelServiceSurvey : ViewModel() {
    /**
     * Kept private so that only this class writes them. Observers see them through the read-only
     * properties below.
     */
    private val mutableRatedModel = MutableLiveData<ModelRateList>()
    private val mutableUnratedModel = MutableLiveData<ModelRateList>()

    val mRatedModel: LiveData<ModelRateList>
        get() = mutableRatedModel
    val mUnratedModel: LiveData<ModelRateList>
        get() = mutableUnratedModel

    fun getListAPI() {
        viewModelScope.launch {
            // Switching back after withContext is what lets the code below set value directly,
            // since LiveData.value must be set on the main thread.
            val responseData = withContext(Dispatchers.IO) {
                UtilAPI.getCustomerRating()
            }

            // An empty response sends nothing to observers, so the UI keeps its earlier data.
            if (responseData.length > 0) {
                val responseBean = Gson().fromJson(responseData, ModelRateList::class.java)
                if (responseBean.code == 200) {
                    Log.e("responseBean", responseBean.data.ratingDetails.list.size.toString())
                    mutableRatedModel.value = responseBean
                }
            }
        }
    }

    /**
     * Same flow as getListAPI, but it calls the unsubmitted-rating endpoint and feeds
     * mUnratedModel.
     */
    fun getUnratedListAPI() {
        viewModelScope.launch {
            val responseData = withContext(Dispatchers.IO) {
                UtilAPI.getUnsubmittedCustomerRating()
            }

            if (responseData.length > 0) {
                val responseBean = Gson().fromJson(responseData, ModelRateList::class.java)
                if (responseBean.code == 200) {
                    Log.e("responseBean", responseBean.data.ratingDetails.list.size.toString())
                    mutableUnratedModel.value = responseBean
                }
            }
        }
    }
}

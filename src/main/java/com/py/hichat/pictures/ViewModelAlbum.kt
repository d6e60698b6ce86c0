/*
 * Loads album data for one user or one group and publishes it through a single LiveData. Each call
 * fetches on the IO dispatcher, parses the JSON with Gson, and posts the model only when code is
 * 200. Both methods write to the same LiveData, so the latest successful response replaces the
 * earlier one. An empty or failed response leaves the previous value in place.
 */
package com.py.hichat.pictures

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.py.hichat.models.ModelAlbum
import com.py.hichat.util.UtilAPI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelAlbum : ViewModel() {
    private val mutableModel = MutableLiveData<ModelAlbum>()
    val mModel: LiveData<ModelAlbum> = mutableModel

    fun getUserAlbumAPI(toChatId: String) {
        viewModelScope.launch {
            val resultAPI = withContext(Dispatchers.IO) {
                UtilAPI.getUserAlbum(toChatId)
            }
            if (resultAPI.isNotEmpty()) {
                val model = Gson().fromJson(resultAPI, ModelAlbum::class.java)
                if (model.code == 200) {
                    // Runs on viewModelScope's main dispatcher after withContext returns, so
                    // setting value directly is allowed here.
                    mutableModel.value = model
                }
            }
        }
    }

    fun getGroupAlbumAPI(groupId: String) {
        viewModelScope.launch {
            val resultAPI = withContext(Dispatchers.IO) {
                // Removes every "g" character in the id, not just a leading one. For example,
                // "g12" becomes "12".
                UtilAPI.getGroupAlbum(groupId.replace("g", ""))
            }
            if (resultAPI.isNotEmpty()) {
                val model = Gson().fromJson(resultAPI, ModelAlbum::class.java)
                if (model.code == 200) {
                    mutableModel.value = model
                }
            }
        }
    }
}

/*
 * Loads a group's live list and starts a live stream through UtilAPI, decodes the JSON reply with
 * Gson and publishes the outcome through LiveData. Each call runs the request on the IO
 * dispatcher, then sets LiveData back on viewModelScope's main thread. A 200 code fills mModel for
 * the list, or sets mIsSuccess to true for a stream start. Any other code goes to mErrMsg, and
 * mIsSuccess becomes false.
 */
package com.py.hichat.contacts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelLiveList
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelLiveList : ViewModel() {
    private val mutableModel = MutableLiveData<ModelLiveList>()
    val mModel: LiveData<ModelLiveList> get() = mutableModel

    private val mutableIsSuccess = MutableLiveData<Boolean>()
    val mIsSuccess: LiveData<Boolean> get() = mutableIsSuccess

    /**
     * Observers read mErrMsg, which holds either a reply code such as 500 or a string resource id.
     */
    val mutableErrMsg = MutableLiveData<Int>()
    val mErrMsg: LiveData<Int> get() = mutableErrMsg

    fun getLiveListAPI(groupId: String) {
        viewModelScope.launch {
            // withContext suspends until the IO call returns, so the lines below see the finished
            // reply.
            val res = withContext(Dispatchers.IO) {
                UtilAPI.getLiveList(groupId)
            }
            // An empty reply publishes nothing, so observers get no signal in that case.
            if (res.isNotEmpty()) {
                val modelLiveList = Gson().fromJson(res, ModelLiveList::class.java)
                if (modelLiveList.code == 200) {
                    mutableModel.value = modelLiveList
                } else {
                    mutableErrMsg.value = modelLiveList.code
                    mutableIsSuccess.value = false
                }
            }
        }
    }

    fun startLiveStreamAPI(groupId: String, id: String) {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) {
                UtilAPI.startLiveStream(groupId, id)
            }
            if (res.isNotEmpty()) {
                // Only the code field is read here; ResponseBean is the generic reply shape.
                val modelLiveList = Gson().fromJson(res, ResponseBean::class.java)
                if (modelLiveList.code == 200) {
                    mutableIsSuccess.value = true
                } else {
                    mutableErrMsg.value = modelLiveList.code
                    mutableIsSuccess.value = false
                }
            } else {
                // mIsSuccess is left unchanged here, so observers of it alone miss this error.
                mutableErrMsg.value = R.string.err_system
            }
        }
    }
}

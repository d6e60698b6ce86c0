/*
 * Pages through the program list for one program type, with an optional timestamp and search key.
 * loadPrograms builds the query from these fields, fetches inside viewModelScope on the IO
 * dispatcher, and publishes the items to programList. pageNum and totalPage carry the paging
 * between calls. The list is replaced only when the answer is page 1, so a new type or search
 * starts over only once pageNum is set back to 1.
 */
package app.livehome

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LiveProgramType
import com.py.hichat.models.LiveStreamProgramList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgramListViewModel(application: Application) : AndroidViewModel(application) {
    val programList = MutableLiveData<List<out Any>?>()

    var programType = LiveProgramType.All
    var pageNum = 1
    var totalPage = 1
    var timestamp = ""
    var searchKey = ""

    fun loadPrograms() {
        // Nothing is sent once every known page is loaded. With totalPage 3 and pageNum 4 the call
        // returns at once, while a totalPage of 0 never blocks.
        if (totalPage in 1..<pageNum) {
            return
        }
        viewModelScope.launch {
            val streamRequest = withContext(Dispatchers.IO) {
                var result = ""
                try {
                    var url = "?pageNum=$pageNum&type=${programType.typeId}"
                    // A blank timestamp or search key is left out of the query. The search key is
                    // URI-encoded so spaces or & cannot break the query string.
                    if (!timestamp.isBlank()) {
                        url += "&timestamp=$timestamp"
                    }

                    if (!searchKey.isBlank()) {
                        url += "&searchKey=${Uri.encode(searchKey)}"
                    }
                    val requestUrl = "/b2b/programList$url"
                    result = AppGlobals.apiClient.sendRequest(requestUrl, "GET", "", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            if (streamRequest.isNotEmpty()) {
                val parsedData = AppUtils.parseJson(ResponseBean::class.java, streamRequest)
                if (parsedData.code == 200) {
                    val jsonContent = AppUtils.parseJson(LiveStreamProgramList::class.java, Gson().toJson(parsedData.data))
                    // Page 1 replaces the list and other pages append to it. If the list is still
                    // null, it stays null.
                    if (jsonContent.pageNum == 1) {
                        programList.value = jsonContent.list
                    } else {
                        val result = programList.value?.plus(jsonContent.list)
                        programList.value = result
                    }
                    totalPage = jsonContent.totalPage
                    // pageNum grows only while it is within totalPage, so it never exceeds
                    // totalPage + 1, which is the point where the guard above stops further calls.
                    if (pageNum <= totalPage) {
                        pageNum++
                    }
                }
                else{
                    val context = getApplication<Application>()
                    ChatMessageHelper.showErrorToast(parsedData.code, context)
                }
            }
        }
    }
}

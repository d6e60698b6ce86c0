/*
 * Fetches one page of album entries for a group chat or a one-to-one chat and publishes it through
 * albumLiveData. Both loaders follow the same path: build a GET URL with pageSize 500, send it
 * with ApiService on the IO dispatcher, and turn any exception into an empty result. Back on
 * viewModelScope's thread, they parse the result as ModelAlbum. Both write the same LiveData, so
 * the last successful load wins, and empty or non-200 replies leave the previous value in place.
 */
package app.chat.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.models.ModelAlbum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel: ViewModel() {
    val albumLiveData = MutableLiveData<ModelAlbum?>()

    fun loadGroupAlbum(pageNum:Int,groupId:String){
        viewModelScope.launch {
            val jsonString = withContext(Dispatchers.IO) {
                var result = ""
                // replace removes every "g", not only a prefix, so "g123" becomes "123".
                val mGroupId = groupId.replace("g", "")
                try {
                    val url = "/chat/getGroupAlbum?pageSize=500&groupId=$mGroupId&pageNum=$pageNum"
                    result = ApiService.sendRequest(url, "GET", "", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            // An empty string means the request threw or returned nothing, so parsing is skipped.
            if (jsonString.isNotEmpty()) {
                val albumModel = AppUtils.parseJson(ModelAlbum::class.java, jsonString) as ModelAlbum
                if (albumModel.code == 200) {
                    albumLiveData.value = albumModel
                }
            }
        }


    }


    fun loadUserAlbum(pageNum:Int,toChatId:String,isOfficial:Boolean){
        viewModelScope.launch {
            val jsonString = withContext(Dispatchers.IO) {
                var result = ""
                // The official request sends toChatId empty in its query, so the toChatId argument
                // only reaches the server in the non-official branch.
                if(isOfficial){
                    try {
                        val url =
                            "/officialAccount/getOfficialMessageAlbum?pageSize=500&toChatId=&pageNum=$pageNum"
                        result = ApiService.sendRequest(url, "GET", "", "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else {
                    try {
                        val url =
                            "/chat/getUserAlbum?pageSize=500&toChatId=$toChatId&pageNum=$pageNum"

                        result = ApiService.sendRequest(url, "GET", "", "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                result
            }
            if (jsonString.isNotEmpty()) {
                val albumModel = AppUtils.parseJson(ModelAlbum::class.java, jsonString) as ModelAlbum
                // Only code 200 is published; observers see nothing for other codes.
                if (albumModel.code == 200) {
                    albumLiveData.value = albumModel
                }
            }
        }
    }
}

/*
 * Holds one streamer page's state, which loadStreamerDetail, loadHistory and updateFollowState
 * fill and read: the streamer id, its details, the recorded-video paging and a follow flag.
 */
package app.livehome

import com.py.hichat.models.LiveStreamHistory
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.py.hichat.models.LiveStreamerDetail

class StreamerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField var streamerId = 0L
    val streamerDetail = MutableLiveData<LiveStreamerDetail?>()
    val historyList = MutableLiveData<List<LiveStreamHistory?>?>()
    val followed = MutableLiveData(false)
    @JvmField var historyPage = 1
    var historyTotalPage = 1
}

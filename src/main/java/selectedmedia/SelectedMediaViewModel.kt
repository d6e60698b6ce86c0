/*
 * Keeps the picked media list and publishes it through selectedMediasLiveData. Setting or adding
 * media drops any entry whose path repeats an earlier one. loadBucketMedia collects pages from the
 * repository in viewModelScope. It clears the held list when collection starts and appends each
 * page on the main thread.
 */
package selectedmedia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.LassiConfig
import app.config.MediaType
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediapicker.data.SelectedMediaRepository
import com.melvora.data.media.MiMedia

class SelectedMediaViewModel(private val selectedMediaRepository: SelectedMediaRepository) : ViewModel() {

    val selectedMediasLiveData = MutableLiveData<ArrayList<MiMedia>>()

    private var selectedMedias = ArrayList<MiMedia>()

    fun setSelectedMedias(selectedMedias: ArrayList<MiMedia>) {
        this.selectedMedias = selectedMedias
        // distinctBy keeps the first item for each path, so paths a, b, a become a, b. The list
        // passed in is not held afterwards.
        this.selectedMedias = this.selectedMedias.distinctBy { it.path } as ArrayList<MiMedia>
        selectedMediasLiveData.value = this.selectedMedias
    }

    fun addSelectedMedia(selectedMedia: MiMedia) {
        selectedMedias.add(selectedMedia)
        // If the added media's path is already present, the earlier entry stays and the new one is
        // dropped.
        this.selectedMedias = selectedMedias.distinctBy { it.path } as ArrayList<MiMedia>
        selectedMediasLiveData.value = selectedMedias
    }

    val selectionLiveData = MutableLiveData<MiMedia>()

    val countLiveData = MediatorLiveData(LassiConfig.DEFAULT.maxCount)

    val countLiveDataView: LiveData<Int>
        get() = countLiveData

    fun loadBucketMedia(bucket: String, page: Int, mediaType: MediaType) {

        viewModelScope.launch {

            selectedMediaRepository.loadMedia(mediaType, bucket, page)
                .onStart {
                    selectedMedias.clear()
                }
                .collect(object : FlowCollector<List<MiMedia>?> {
                override suspend fun emit(value: List<MiMedia>?) {
                    withContext(Dispatchers.Main) {
                        // A null page counts as empty. The LiveData receives only this page, not
                        // the accumulated list.
                        val currentMedias: ArrayList<MiMedia> = value?.let { ArrayList(it) } ?: ArrayList()
                        selectedMedias.addAll(currentMedias)
                        selectedMediasLiveData.value = currentMedias
                    }
                }


            });
        }
    }
}

package state

import androidx.lifecycle.MutableLiveData
import result.Result

/**
 * A screen model that shows the outcome of a state flow (ChatFlowCollector mode 2 posts each
 * success or error to resultData).
 */
interface StateHolder {
    val resultData: MutableLiveData<Result>
}

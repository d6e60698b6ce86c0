/*
 * Shows a paged list of deposit rows through a DepositAdapter. onCreateView sets up the list, a
 * scroll listener and a click handler, then requests page 1. loadPage converts any non-empty query
 * and filter text with AppUtils.parseDateMillis and hands both values, with the page number, to
 * DepositListLoadTask. The isLoading and reachedEnd flags gate repeated loads.
 */
package app.chat.tasks

import android.os.Bundle
import com.py.hichat.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.chat.history.DepositAdapter
import app.databinding.ImageRelativeRecyclerTitleBinding
import app.forward.ScreenClickDispatcher
import app.util5.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PagedListFragment : BaseChatFragment() {

    var isLoading = false
    var reachedEnd = false
    var page = 1

    var query = ""
    var filter = ""
    var sortOrder = ""

    lateinit var mAdapter: DepositAdapter
    lateinit var mBinding: ImageRelativeRecyclerTitleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_trade_spot, container, false)
        val layoutManager = LinearLayoutManager(context)
        mAdapter = DepositAdapter(ArrayList())
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter

        mBinding.recyclerView.addOnScrollListener(ScrollDispatchListener(3, this@PagedListFragment))

        mBinding.imageView.setOnClickListener(ScreenClickDispatcher(13, this@PagedListFragment))

        this.loadPage(1)
        return mBinding.root
    }

    /**
     * A call made while isLoading is true is dropped, not queued. A request for page 1 also clears
     * reachedEnd, so starting over resets the end marker.
     */
    fun loadPage(page: Int) {
        if (isLoading) return
        if (page == 1) {
            reachedEnd = false
        }

        // Date bounds stay 0 when the corresponding text is empty
        val searchMonth = Ref.LongRef()
        // The Ref holders go to the task as objects, so the task reads the values set below, and
        // both sides see any later write to element.
        val searchYear = Ref.LongRef()
        if (!query.isNullOrEmpty()) {
            searchMonth.element = AppUtils.parseDateMillis(this.query)
        }
        if (!filter.isNullOrEmpty()) {
            searchYear.element = AppUtils.parseDateMillis(this.filter)
        }

        // The page parameter, not the page field, is what goes to the task.
        lifecycleScope.launch { DepositListLoadTask(page, this@PagedListFragment, searchMonth, searchYear).run() }
    }
}

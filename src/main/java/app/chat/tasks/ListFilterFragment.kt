/*
 * Fragment that shows a paged vertical list through TradingListAdapter, with scroll and click
 * dispatchers wired to it. The page, loading and reachedEnd fields hold paging state that the
 * follow-list loader and the scroll listener share with loadPage. loadPage turns the optional
 * filter into a start and end time in milliseconds, then launches followListLoadContinuation in
 * lifecycleScope. The result launcher is registered in init because AndroidX requires
 * registerForActivityResult to run before the fragment is created.
 */
package app.chat.tasks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.ImageRelativeRecyclerBinding
import app.forward.ScreenClickDispatcher
import app.holder.ActivityCallback
import app.lambdas.DispatchLambda
import app.trading.ui.TradingListAdapter
import app.util5.AppUtils
import com.py.hichat.models.DataContractFilter
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ListFilterFragment : BaseChatFragment() {
    /**
     * Pages count from 1, and the first page is requested when the view is created.
     */
    var page = 1
    /**
     * While true, loadPage returns at once, so overlapping requests are not started.
     */
    var loading = false
    var reachedEnd = false

    var filter: DataContractFilter? = null
    /**
     * Stays empty when the fragment has no arguments, and becomes "gp" when arguments exist
     * without the hc_source key.
     */
    var source: String = ""

    lateinit var binding: ImageRelativeRecyclerBinding
    lateinit var adapter: TradingListAdapter
    /** The names that the follow-list loader and the scroll listener use. */
    val mBinding get() = binding
    val mAdapter get() = adapter

    val filterLauncher: ActivityResultLauncher<Intent>

    init {
        filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityCallback(6, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) source = args.getString("hc_source", "gp")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageRelativeRecyclerBinding.inflate(inflater, container, false)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts with an empty list that the loader fills.
        adapter = TradingListAdapter(ArrayList<Any>(), DispatchLambda(5, this))
        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addOnScrollListener(ScrollDispatchListener(2, this))
        binding.imageView.setOnClickListener(ScreenClickDispatcher(12, this))
        // The first page is requested each time the view is created, which also clears reachedEnd.
        loadPage(1)
        return binding.root
    }

    fun loadPage(page: Int) {
        if (loading) return
        // Asking for page 1 clears reachedEnd, so paging can continue after a fresh first page.
        if (page == 1) reachedEnd = false
        var startTime = 0L
        var endTime = 0L
        // Dates apply only when the filter exists and its date switch is on; a blank date leaves
        // its bound at 0.
        if (filter != null && filter!!.dateSwitch) {
            if (filter!!.startDate.isNotBlank()) startTime = AppUtils.parseDateMillis(filter!!.startDate)
            if (filter!!.endDate.isNotBlank()) endTime = AppUtils.parseDateMillis(filter!!.endDate)
        }
        lifecycleScope.launch {
            // The two times are passed in LongRef holders that wrap the values computed above.
            followListLoadContinuation(this@ListFilterFragment, page, Ref.LongRef().apply { element = startTime }, Ref.LongRef().apply { element = endTime })
        }
    }
}

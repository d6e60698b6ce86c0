/*
 * A fragment that lists a group's items page by page, with the group id read from the "group_id"
 * argument. onCreateView builds the adapter and list, then attaches three click listeners (kinds 0
 * to 2) and a scroll listener. requestPage turns the filter and sort fields into a JSON body and
 * launches LoadTradersCoroutine with it.
 */
package app.chat.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.databinding.BaseRelativeListBinding
import app.holder.ActivityCallback
import app.trading.ui.TradingListAdapter
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class GroupHistoryFragment : BaseChatFragment() {

    lateinit var mBinding: BaseRelativeListBinding
    var groupId = ""
    var loading = false
    var hasMore = false
    var currentPage = 1
    var baseQuery = ""
    var sortField = ""
    /**
     * The launcher is registered when the fragment is constructed, because
     * registerForActivityResult must be called before the fragment is created.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityCallback(7, this))
    lateinit var mAdapter: TradingListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            groupId = bundle.getString("group_id", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BaseRelativeListBinding.inflate(inflater, container, false)
        val layoutManager = LinearLayoutManager(requireContext())
        mAdapter = TradingListAdapter(groupId, ArrayList<Any>(), PathSelectCallback(this, 0))
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter
        mBinding.firstImage.setOnClickListener(FilterSortClickListener(this, 0))
        mBinding.listContainer.setOnClickListener(FilterSortClickListener(this, 1))
        mBinding.recyclerView.addOnScrollListener(ScrollDispatchListener(4, this))
        mBinding.secondImage.setOnClickListener(FilterSortClickListener(this, 2))
        return mBinding.root
    }

    fun requestPage(pageNum: Int) {
        // This method only reads the loading flag and never sets it, so it drops a call while the
        // flag is true.
        if (loading) return
        // A first-page request clears hasMore even when the blank-id check below then stops the
        // request.
        if (pageNum == 1) hasMore = false
        if (groupId.isBlank()) return

        val payload = if (baseQuery.isBlank()) {
            JSONObject().apply { put("groupId", groupId); put("pageSize", 50); put("pageNum", pageNum) }
        } else {
            // baseQuery must be a JSON object; invalid text throws JSONException. Its keys are
            // kept, and groupId, pageSize and pageNum overwrite any keys with the same name. For
            // example, {"type":1} with page 2 becomes
            // {"type":1,"groupId":…,"pageSize":50,"pageNum":2}.
            JSONObject(baseQuery).apply { put("groupId", groupId); put("pageSize", 50); put("pageNum", pageNum) }
        }

        // The sort is one field, always descending.
        if (!sortField.isBlank()) {
            payload.put("sorts", JSONArray().apply {
                put(JSONObject().apply { put("property", sortField); put("operator", "DESC") })
            })
        }

        val body = payload.toString()
        lifecycleScope.launch { LoadTradersCoroutine(this@GroupHistoryFragment, pageNum, body).invoke(this) }
    }
}

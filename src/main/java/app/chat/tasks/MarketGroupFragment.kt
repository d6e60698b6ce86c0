/*
 * The fragment shows GroupMarketData posts in a vertical RecyclerView through TradingListAdapter.
 * When the view is created, it launches loadMarketGroups on a new MainScope. onCreateView returns
 * the root view at once, without waiting for that load.
 */
package app.chat.tasks

import android.os.Bundle
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.py.hichat.R
import com.py.hichat.models.GroupMarketData
import app.call.BaseChatFragment
import app.databinding.FragmentRecommendBinding
import app.trading.ui.TradingListAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class MarketGroupFragment : BaseChatFragment() {

    lateinit var adapter: TradingListAdapter
    /**
     * This list instance is passed to TradingListAdapter when the view is created.
     */
    val posts = ArrayList<GroupMarketData>()
    lateinit var binding: FragmentRecommendBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recommend, container, false
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = TradingListAdapter(this, posts)
        binding.recyclerView.adapter = adapter

        // loadMarketGroups starts only after binding and adapter are set, since it runs as a
        // coroutine launched after them.
        MainScope().launch {
            loadMarketGroups()
        }
        return binding.root
    }

}

/*
 * Shows a full-screen dialog that searches games by keyword and pages through the results.
 * onCreate reads the group id and starting keyword from the arguments. onCreateView binds the
 * result list to a MultiTypeAdapter over the results list and starts a first load when the keyword
 * isn't blank. loadGames uses the loading, hasMore and pageNum fields to refuse overlapping or
 * finished paging, then hands each request to SchedulesLoader in a main-thread coroutine.
 */
package app.live

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.SearchFormBindingBase
import app.ui.BaseDialogFragment
import app.forward.ExpandSheetListener
import app.forward.MultiTypeAdapter
import app.forward.SearchTextWatcher
import app.util5.CustomDialogFragment
import app.util5.DialogBuilder
import com.py.hichat.models.ModelLiveSchedules
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class SearchGameDialogFragment : BaseDialogFragment() {

    lateinit var binding: SearchFormBindingBase

    @JvmField var groupId: String = ""
    var searchKey: String = ""
    /**
     * A loadGames call is ignored while loading is true or once hasMore is false.
     */
    var loading = false
    var hasMore = true
    var pageNum = 1
    /**
     * The data.totalPage of this response sets the upper bound on pageNum in loadGames.
     */
    var schedules: ModelLiveSchedules? = null
    val results = ArrayList<Any>()
    lateinit var searchAdapter: MultiTypeAdapter
    var bottomSheet: CustomDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)

        arguments?.let {
            groupId = it.getString(ARG_GROUP_ID, "")
            it.getString(ARG_GROUP_ICON, "")
            it.getString(ARG_GROUP_NAME, "")
            searchKey = it.getString(ARG_SEARCH_KEY, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_search_match,
            container,
            false
        )
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        searchAdapter = MultiTypeAdapter(requireContext(), results, this)
        binding.resultsList.adapter = searchAdapter

        binding.etSearchGame.addTextChangedListener(SearchTextWatcher(24, this))
        binding.etSearchGame.setText(searchKey)
        // The selection is set after setText, so the cursor lands at the end of the seeded
        // keyword.
        binding.etSearchGame.setSelection(searchKey.length)
        if(!searchKey.isBlank()) {
            loadGames(searchKey)
        }

        binding.hintView.setOnClickListener(SearchClickListener(this, 0))
        binding.clearView.setOnClickListener(SearchClickListener(this, 1))

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(ExpandSheetListener(this@SearchGameDialogFragment, 12))
        }
    }

    fun loadGames(keyword: String) {
        if (!hasMore || loading) return
        // For example, with totalPage 3, a call at pageNum 4 sets hasMore to false and returns
        // without a request. While schedules is null, this check is skipped.
        if (schedules != null && pageNum > schedules!!.data.totalPage) {
            hasMore = false
            return
        }
        loading = true
        // The full loading bar appears only for the first page.
        if (pageNum == 1) {
            binding.loadingBar.visibility = View.VISIBLE
        }
        MainScope().launch {
            SchedulesLoader(this@SearchGameDialogFragment, keyword).run()
        }
    }

    /**
     * Builds the bottom sheet on the first call and reuses it after that, showing it in the parent
     * fragment manager each time.
     */
    fun showBottomSheet() {
        if (bottomSheet == null) {
            val builder = DialogBuilder(requireActivity()).apply {
                cancelable = true
                iconType = 4
            }
            bottomSheet = builder.build()
        }
        bottomSheet?.show(
            parentFragmentManager,
            CustomDialogFragment::class.java.simpleName
        )
    }

    companion object {
        const val ARG_GROUP_ID = "ARG_GROUP_ID"
        const val ARG_GROUP_ICON = "ARG_GROUP_ICON"
        const val ARG_GROUP_NAME = "ARG_GROUP_NAME"
        const val ARG_SEARCH_KEY = "ARG_SEARCH_KEY"
    }

}

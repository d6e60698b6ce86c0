/*
 * Full-screen dialog that runs a text search, using a key passed in ARG_SEARCH_KEY or one typed
 * into the edit text. Each search shows the progress bar and runs LeagueMatchLoadTask on the
 * view's lifecycle scope. The matches list backs the adapter.
 */
package app.chat.tasks

import com.py.hichat.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseDialogFragment
import app.databinding.ListProgressBinding
import app.forward.ExpandSheetListener
import app.forward.MultiTypeAdapter
import app.forward.SearchTextWatcher
import app.util5.CustomDialogFragment
import org.json.JSONObject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchGameFragment : BaseDialogFragment() {
    var searchKey = ""
    lateinit var searchHelper: CustomDialogFragment
    val matches = ArrayList<Any>()
    /** The result rows under the name that LeagueMatchLoadTask fills. */
    val mList get() = matches
    lateinit var mBinding: ListProgressBinding
    lateinit var mSearchLeagueMatchRecyclerViewAdapter: MultiTypeAdapter
    var searchResult = JSONObject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        this.setStyle(0, R.style.AppTheme_FullScreenDialogStyle)

        arguments?.let {
            // A missing argument or key leaves searchKey empty, so no search starts when the
            // dialog opens.
            searchKey = it.getString("ARG_SEARCH_KEY", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_search_league_match, container, false)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mSearchLeagueMatchRecyclerViewAdapter = MultiTypeAdapter(requireContext(), matches, this)
        mBinding.recyclerView.adapter = mSearchLeagueMatchRecyclerViewAdapter

        mBinding.editText.addTextChangedListener(SearchTextWatcher(3, this))

        // The watcher is attached first, so this prefill also passes through it. The caret is then
        // placed after the text.
        mBinding.editText.setText(searchKey)
        mBinding.editText.setSelection(searchKey.length)
        if (!searchKey.isNullOrEmpty()) search(searchKey)

        mBinding.footerView.setOnClickListener(SearchGameClickListener(this, 0))
        mBinding.imageView.setOnClickListener(SearchGameClickListener(this, 1))

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            // The show listener is set on the dialog created here, before it is shown.
            setOnShowListener(ExpandSheetListener(this@SearchGameFragment, 5))
        }
    }

    fun search(text: String) {
        mBinding.progressBar.visibility = View.VISIBLE
        // Call only after onCreateView: mBinding is lateinit, and viewLifecycleOwner throws when
        // there is no view. The task is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { LeagueMatchLoadTask(this@SearchGameFragment, text).run() }
    }

}

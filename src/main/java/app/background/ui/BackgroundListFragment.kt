/*
 * Shows the chat background choices in a grid inside the host activity. onAttach keeps the host as
 * a listener. onCreateView uses that listener to set the host's title, then gives the grid an
 * adapter that receives this fragment. onDetach clears the listener again.
 */
package app.background.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.call.BaseChatFragment
import app.databinding.FragmentBackgroundListBinding
import app.forward.MultiTypeAdapter
import com.py.hichat.R
import com.py.hichat.settings.background.ActivityBackground

class BackgroundListFragment : BaseChatFragment() {
    lateinit var mBinding: FragmentBackgroundListBinding
    lateinit var mBackgroundListRecyclerViewAdapter: MultiTypeAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BackgroundActionListener; any other host makes
        // attaching throw.
        if (context is BackgroundActionListener) {
            listener = context
        } else throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        vg: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_background_list, vg, false)
        // onAttach runs before onCreateView, so the listener is normally set here. The cast also
        // requires the host to be an ActivityBackground.
        listener?.let {
            val title = getString(R.string.change_chat_background_title)
            // The hosting activity shows the title in its title bar
            (it as ActivityBackground).mTitleBinding.labelText.text = title
        }
        // A new adapter is created each time the view is created. The grid has a span count of 3,
        // so for example 10 items fill rows of 3, 3, 3 and 1.
        mBackgroundListRecyclerViewAdapter = MultiTypeAdapter(requireContext(), this)
        mBinding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.listView.adapter = mBackgroundListRecyclerViewAdapter
        return mBinding.root
    }

    var listener: BackgroundActionListener? = null
    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops referencing the detached activity, and a later
        // onCreateView skips the title update.
        listener = null
    }

}

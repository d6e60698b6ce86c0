/*
 * Lists the chat backgrounds a user can pick from in a vertical grid with three columns. The
 * adapter gets this fragment, and toBackgroundPreview passes a position to the host so that it can
 * open the preview. The host must implement OnFragmentInteractionListener; onAttach throws
 * otherwise and onDetach clears the reference.
 */
package com.py.hichat.settings.background

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.base.BaseFragment
import com.py.hichat.settings.background.adapter.BackgroundListRecyclerViewAdapter
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBackgroundListBinding

class FragmentBackgroundList : BaseFragment() {
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentBackgroundListBinding
    private lateinit var mBackgroundListRecyclerViewAdapter: BackgroundListRecyclerViewAdapter

    /**
     * A missing listener stops the fragment at attach time, so the safe calls below fail only
     * after detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBackgroundListBinding.inflate(inflater, container, false)
        mListener?.setTitle(getString(R.string.change_chat_background_title))
        // Passing the fragment gives the adapter a way to reach toBackgroundPreview.
        mBackgroundListRecyclerViewAdapter = BackgroundListRecyclerViewAdapter(requireContext(), this)
        // Three is the span count; false keeps items in normal top-to-bottom order.
        mBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        mBinding.rvList.adapter = mBackgroundListRecyclerViewAdapter

        return mBinding.root
    }

    /**
     * The position is passed through as it is, and the preview screen uses it as a zero-based
     * index into its background list.
     */
    fun toBackgroundPreview(position: Int) {
        mListener?.toBackgroundPreviewFragment(position)
    }

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun toBackgroundPreviewFragment(position: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FragmentBackgroundList()
    }
}

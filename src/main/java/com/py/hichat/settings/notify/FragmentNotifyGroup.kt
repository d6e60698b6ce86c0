/*
 * Shows the group notification settings screen: on view creation it asks the host to set the title
 * and wires its controls. The two switches and the delete-all text only log their events, while
 * the exception row asks the host, through OnFragmentInteractionListener, to open the
 * add-exception screen. The host must implement that listener or onAttach throws.
 */
package com.py.hichat.settings.notify

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.py.hichat.base.BaseFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentNotifyGroupBinding

class FragmentNotifyGroup: BaseFragment() {
    private var mListener: OnFragmentInteractionListener? = null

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

    private lateinit var mBinding: FragmentNotifyGroupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // mListener is already set here because onAttach runs before onCreateView.
        mListener?.setTitle(getString(R.string.notification_title))

        mBinding = FragmentNotifyGroupBinding.inflate(inflater, container, false)

        mBinding.swhNotifyNewMsg.setOnCheckedChangeListener {
                _: CompoundButton?, b: Boolean -> Log.e("swhNotifyNewMsg", b.toString())
        }

        mBinding.swhNotifyTagMsg.setOnCheckedChangeListener {
                _: CompoundButton?, b: Boolean -> Log.e("swhNotifyTagMsg", b.toString())
        }

        mBinding.llExceptionAdd.setOnClickListener {
            // Always passes true, so the host is asked for the group variant of the add-exception
            // screen.
            mListener?.toAddExceptionFragment(true)
        }

        mBinding.tvDeleteAllException.setOnClickListener {
            Log.e("tvDeleteAllException", "tvDeleteAllException")
        }

        return mBinding.root
    }

    /**
     * Callbacks the host activity must provide: setting the screen title and navigating to the
     * add-exception screen.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)

        fun toAddExceptionFragment(isToGroup: Boolean)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FragmentNotifyGroup()
    }
}

/*
 * Shows the private-chat notification screen. When created, it asks the host to set the title.
 * Tapping the "add exception" row asks the host to open the add-exception screen, passing false
 * for isToGroup. The host is held the same way as on the main notification screen: it is stored on
 * attach, cleared on detach and reached through safe calls.
 */
package com.py.hichat.settings.notify

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.base.BaseFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentNotifyPrivateBinding

/**
 * A [Fragment] subclass.
 * Use the [FragmentNotifyPrivate.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentNotifyPrivate : BaseFragment() {

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentNotifyPrivateBinding

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun toAddExceptionFragment(isToGroup: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any context that does not implement this fragment's listener interface fails attachment
        // with a RuntimeException.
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
        // The title goes through the listener, so nothing is shown if the fragment is not attached
        // to a listener.
        mListener?.setTitle(getString(R.string.notification_title))
        mBinding = FragmentNotifyPrivateBinding.inflate(inflater, container, false)
        mBinding.swhNotifyNewMsg.setOnCheckedChangeListener { compoundButton, b ->
            Log.e("swhNotifyNewMsg", b.toString())
        }
        mBinding.llExceptionAdd.setOnClickListener {
            Log.e("llExceptionAdd", "llExceptionAdd")
            // The false argument picks the private (non-group) variant of the add-exception
            // screen.
            mListener?.toAddExceptionFragment(false)
        }
        mBinding.tvDeleteAllException.setOnClickListener {
            Log.e("tvDeleteAllException", "tvDeleteAllException")
        }
        return mBinding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentNotifyPrivate.
         */
        @JvmStatic
        fun newInstance(): FragmentNotifyPrivate {
            return FragmentNotifyPrivate()
        }
    }
}

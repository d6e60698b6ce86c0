/*
 * Shows the main notification settings screen. Two rows send the user on through the host: the
 * private row passes false and the group row passes true. Two switches show the saved sound and
 * vibration flags from UtilSavedSettings and write each change straight back. The host must
 * implement OnFragmentInteractionListener. onAttach stores the host and onDetach clears it, so the
 * safe calls drop any callback made while detached.
 */
package com.py.hichat.settings.notify

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.base.BaseFragment
import com.py.hichat.util.UtilSavedSettings
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentNotifyMainBinding

/**
 * A [Fragment] subclass.
 * Use the [FragmentNotifyMain.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentNotifyMain : BaseFragment() {

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentNotifyMainBinding

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun isToGroupFragment(isToGroup: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener, and attaching to any other context throws
        // at once.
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
        // The title is requested before inflation. It is skipped silently if no listener is
        // stored.
        mListener?.setTitle(getString(R.string.notification_title))
        mBinding = FragmentNotifyMainBinding.inflate(inflater, container, false)
        mBinding.rlNotificationPrivate.setOnClickListener {
            mListener?.isToGroupFragment(false)
        }
        mBinding.rlNotificationGroup.setOnClickListener {
            mListener?.isToGroupFragment(true)
        }
        //设置声音和震动
        mBinding.swhNotifySound.isChecked = UtilSavedSettings.isEnableSound
        mBinding.swhNotifyVibration.isChecked = UtilSavedSettings.isEnableVibrate

        // The change listeners are attached only after the initial isChecked assignments, so
        // filling in the screen never writes the flags back.
        mBinding.swhNotifySound.setOnCheckedChangeListener { _, isChecked ->
            UtilSavedSettings.isEnableSound = isChecked
        }

        mBinding.swhNotifyVibration.setOnCheckedChangeListener { buttonView, isChecked ->
            UtilSavedSettings.isEnableVibrate = isChecked
        }
        return mBinding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentNotifyMain.
         */
        @JvmStatic
        fun newInstance(): FragmentNotifyMain {
            return FragmentNotifyMain()
        }
    }
}

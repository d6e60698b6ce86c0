/*
 * Shows the about screen inside a host activity: it sets the host's title, hands taps on the
 * service and privacy rows to the host as term numbers 1 and 2, and fills in the version label.
 * When UtilSavedSettings.hasNewVersion is set, it reveals an update marker and makes the version
 * row open the app-store listing, or a warning dialog if no app can open it. The host must
 * implement OnFragmentInteractionListener: onAttach enforces this and onDetach drops the
 * reference.
 */
package com.py.hichat.settings.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.base.BaseFragment
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentAboutBinding

class FragmentAbout : BaseFragment() {
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentAboutBinding

    /**
     * Throws RuntimeException when the host lacks the listener, so between attach and detach every
     * mListener call reaches a real host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Releasing the host here turns the later safe calls on mListener into no-ops instead of calls
     * into a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mListener?.setTitle(getString(R.string.settings_about))
        // Inflate the layout for this fragment
        mBinding = FragmentAboutBinding.inflate(inflater, container, false)

        mBinding.rlAboutService.setOnClickListener {
            // The number alone tells the host which term to show: 1 here for the service terms and
            // 2 below for privacy.
            mListener?.toShowTerm(1)
        }
        mBinding.rlAboutPrivacy.setOnClickListener {
            mListener?.toShowTerm(2)
        }
        mBinding.tvVersion.text = "2.6.0"
        // The flag is read only when the view is built, so a later change shows up only after the
        // view is recreated.
        if (UtilSavedSettings.hasNewVersion) {
            mBinding.imgUpdateArrow.visibility = View.VISIBLE
            mBinding.tvUpdate.visibility = View.VISIBLE
            mBinding.rlVersion.setOnClickListener {
                // An ACTION_VIEW intent with the market scheme throws ActivityNotFoundException
                // when no installed app handles it; the catch shows a non-cancelable warning whose
                // OK handler is empty.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.qy.hailiao"))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val dialog = WarningDialogFragment.Builder(requireActivity())
                    dialog.setType(WarningDialogFragment.Type.WARNING)
                    dialog.setContent(R.string.update_msg_platform)
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(R.string.common_ok) { }
                    dialog.show()
                }
            }
        } else {
            // In this branch the version row gets no click listener, so tapping it does nothing.
            mBinding.imgUpdateArrow.visibility = View.GONE
            mBinding.tvUpdate.visibility = View.GONE
        }
        return mBinding.root
    }

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun toShowTerm(which: Int)
    }

    companion object {
        /**
         * No arguments bundle is set, because the screen reads all its state when the view is
         * built.
         */
        fun newInstance(): FragmentAbout {
            return FragmentAbout()
        }
    }
}

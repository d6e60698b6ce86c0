/*
 * Shows the security settings screen: change password, a biometric-login switch, log out with
 * confirmation, and delete account. Password change, biometric setup and logout are handed to the
 * host through OnFragmentInteractionListener, which the host activity must implement. The switch
 * is on exactly when BioLoginData.bioAccount equals LoginInfoData.oriLoginAcc. onResume re-syncs
 * it after the user returns from FragmentBioSetting, which writes that account on success.
 */
package com.py.hichat.settings.pwd

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.base.BaseFragment
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.LoginInfoData
import com.py.hichat.settings.del_acc.ActivityDelAccount
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentPwdManagementBinding

class FragmentPwdManagement : BaseFragment() {

    private lateinit var mBinding: FragmentPwdManagementBinding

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mListener?.setTitle(getString(R.string.security_title))
        mBinding = FragmentPwdManagementBinding.inflate(inflater, container, false)

        mBinding.rlUpdatePwd.setOnClickListener {
            mListener?.toPwdUpdate()
        }

        // Switching on does not enable anything here; it only opens biometric setup when no
        // matching account is stored. When onResume sets isChecked, this listener also fires, but
        // both branches are no-ops then, because the value set already agrees with the stored
        // account.
        mBinding.swhBio.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                if (BioLoginData.bioAccount.isBlank() || BioLoginData.bioAccount != LoginInfoData.oriLoginAcc) {
                    mListener?.toBioSetting()
                }
            } else if (BioLoginData.bioAccount == LoginInfoData.oriLoginAcc) {
                // Clearing bioAccount is what makes later onResume calls show the switch as off,
                // since only that field is compared.
                BioLoginData.bioAccount = ""
                BioLoginData.bioRegionCode = ""
            }
        }

        mBinding.rlSettingLogout.setOnClickListener {
            WarningDialogFragment.Builder(requireActivity()).apply {
                setType(WarningDialogFragment.Type.WARNING)
                setContent(R.string.settings_log_out_confirm)
                setNegativeButton(R.string.common_cancel, null)
                // The logout itself is left to the host and runs only after the user confirms.
                setPositiveButton(
                    R.string.common_ok,
                    positiveOnClick = { mListener?.doLogout() }
                )
            }.show()
        }

        mBinding.tvDelAcc.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityDelAccount::class.java, null)
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on each resume, so changes made on the biometric setup screen appear here on
        // return.
        mBinding.swhBio.isChecked = (BioLoginData.bioAccount == LoginInfoData.oriLoginAcc)
    }

    /**
     * Host callbacks for the title and for the navigation this screen triggers.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun toPwdUpdate()
        fun toBioSetting()
        fun doLogout()
    }

    companion object {
        fun newInstance(): FragmentPwdManagement {
            return FragmentPwdManagement()
        }
    }
}

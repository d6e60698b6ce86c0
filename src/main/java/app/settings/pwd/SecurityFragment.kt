/*
 * Shows the security settings screen. It sets the host title and inflates SwitchItemBinding. It
 * binds secondLayout, firstLayout and labelView to SecurityClickListener ids 0, 1 and 2, which
 * change the PIN, confirm logout and open account deletion, and binds the switch to a
 * CheckedChangeListener with id 9. The host must implement PwdManagementCallback, which is held
 * only while the fragment is attached.
 */
package app.settings.pwd

import com.py.hichat.R
import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.BaseChatFragment
import app.chat.tasks.CheckedChangeListener
import app.databinding.SwitchItemBinding
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.LoginInfoData

class SecurityFragment : BaseChatFragment() {

    private lateinit var mBinding: SwitchItemBinding
    var listener: PwdManagementCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PwdManagementCallback) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        listener?.setTitleText(getString(R.string.security_title))
        mBinding = SwitchItemBinding.inflate(inflater, container, false)

        mBinding.secondLayout.setOnClickListener(SecurityClickListener(this, 0))
        mBinding.switchView.setOnCheckedChangeListener(
            CheckedChangeListener(
                9,
                this
            )
        )
        mBinding.firstLayout.setOnClickListener(SecurityClickListener(this, 1))
        mBinding.labelView.setOnClickListener(SecurityClickListener(this, 2))

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so the switch reflects whether bio login belongs to the
        // originally logged-in account even after returning from other screens. Setting isChecked
        // here can fire the CheckedChangeListener when the state changes.
        mBinding.switchView.isChecked = BioLoginData.bioAccount == LoginInfoData.oriLoginAcc
    }
}

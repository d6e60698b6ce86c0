/*
 * Bottom-sheet dialog for choosing a trade password. Both edit texts feed TradePwdTextWatcher,
 * which writes pwdData in a dialog-scoped TradePwdViewModel. TradePwdStateObserver reacts to that
 * LiveData and the visibility flags by enabling the submit label and switching masking.
 * TradePwdClickListener handles close, submit and visibility taps. viewModel must be assigned
 * before any listener is attached, because every watcher and listener reads it.
 */
package app.trading.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseDialogFragment
import app.common.FragmentHelper
import app.databinding.FragmentBottomSetPasswordBinding
import app.forward.ExpandSheetListener
import app.forward.LiveDataObserver
import app.trading.viewmodel.TradePwdViewModel
import com.py.hichat.R

class TradePwdFragment : BaseDialogFragment() {
    lateinit var binding:FragmentBottomSetPasswordBinding
    lateinit var viewModel:TradePwdViewModel
    /**
     * TradePwdSubmitCoroutine reads this after a successful submit; when it is null, no success
     * dialog or wallet refresh follows.
     */
    var parentHolder: FragmentHelper? = null
    /**
     * Action 1 stores the text as tradePwd, and action 0 stores it as confirmPwd.
     */
    val newPwdWatcher = TradePwdTextWatcher(this, 1)
    val confirmPwdWatcher = TradePwdTextWatcher(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // app dialog theme
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_set_password, container, false)
        // Scoped to this dialog, so entered values are dropped when it is closed.
        viewModel = ViewModelProvider(this).get(TradePwdViewModel::class.java)
        // secondEditText holds the new password and firstEditText holds the confirmation, so the
        // watchers are crossed over to match.
        binding.secondEditText.addTextChangedListener(newPwdWatcher)
        binding.firstEditText.addTextChangedListener(confirmPwdWatcher)
        binding.firstImage.setOnClickListener(TradePwdClickListener(this, 0))
        binding.firstLabel.setOnClickListener(TradePwdClickListener(this, 1))
        binding.thirdImage.setOnClickListener(TradePwdClickListener(this, 2))
        binding.secondImage.setOnClickListener(TradePwdClickListener(this, 3))

        // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed.
        viewModel.pwdData.observe(viewLifecycleOwner, LiveDataObserver(4, TradePwdStateObserver(this, 0)))
        viewModel.tradePwdVisible.observe(viewLifecycleOwner, LiveDataObserver(4, TradePwdStateObserver(this, 1)))
        viewModel.confirmPwdVisible.observe(viewLifecycleOwner, LiveDataObserver(4, TradePwdStateObserver(this, 2)))
        return binding.root
    }

    /** Closes the sheet, as its close button and a successful submit do. */
    fun dismissDialog() = dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The shown dialog is handed to ExpandSheetListener together with this fragment.
            setOnShowListener(ExpandSheetListener(this@TradePwdFragment, 9))
        }
    }
}

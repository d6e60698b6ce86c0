/*
 * Bottom-sheet dialog that shows one transfer for confirmation. onCreate decodes the transfer from
 * its JSON argument. onCreateView then binds the transfer's four fields and attaches the text
 * watcher and the button listeners. onCreateDialog attaches a show listener to the dialog. The
 * submitTransfer extension writes to binding, so it must run only after onCreateView has assigned
 * it.
 */
package app.trading.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BaseItemBinding
import app.ui.BaseDialogFragment
import app.forward.ExpandSheetListener
import app.forward.SearchTextWatcher
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.wallet.model.DataTransfer

class TransferConfirmFragment : BaseDialogFragment() {
    /**
     * This is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseItemBinding
    val textWatcher = SearchTextWatcher(13, this)
    /**
     * This stays null when the argument is absent or blank, and the four text views then keep
     * their layout values.
     */
    var transfer: DataTransfer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullBottomSheet)
        arguments?.let {
            // A missing key returns the empty default, so an absent argument and a blank one both
            // skip parsing.
            val transferStr: String = it.getString("arg_data_transfer", "")
            if (!transferStr.isBlank()) {
                transfer = AppUtils.parseJson(DataTransfer::class.java, transferStr)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseItemBinding.inflate(inflater, container, false)
        binding.run {
            transfer?.let {
                amountText.text = it.amount
                feeText.text = it.fee
                realAmountText.text = it.realAmount
                accountText.text = it.account
            }
            amountInput.addTextChangedListener(textWatcher)

            // Each button gets its own listener instance, and the instances differ only by the
            // integer passed with the fragment.
            closeButton.setOnClickListener(TransferConfirmClickListener(this@TransferConfirmFragment, 0))
            backButton.setOnClickListener(TransferConfirmClickListener(this@TransferConfirmFragment, 1))
            submitButton.setOnClickListener(TransferConfirmClickListener(this@TransferConfirmFragment, 2))
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 11))
        return dialog
    }
}

/*
 * A dialog that lets the user pick one of four sort orders on a NumberPicker. The preselected row
 * comes from the arg_sorts_type argument, which onCreate reads before onCreateView builds the
 * picker, so the arguments must be set before the fragment is created. The clicks on the two text
 * views are handed to dispatchers that receive this fragment.
 */
package app.chat.tasks

import com.py.hichat.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.NumberPickerItemBinding
import app.forward.ClickDispatcher
import app.forward.ScreenClickDispatcher
import app.forward.ExpandSheetListener
import app.ui.BaseDialogFragment

class SortsDialogFragment : BaseDialogFragment() {
    lateinit var binding: NumberPickerItemBinding
    var callback: Function1<String, Unit>? = null
    /**
     * The setter only stores the value. Assigning it later does not move the picker, which reads
     * sortType only in onCreateView.
     */
    var sortType = ""
        set(s) {
            field = s
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundCornerTheme_CustomDialog)
        val args = arguments
        if (args != null) {
            val type = args.getString("arg_sorts_type", "")
            sortType = type
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_trader_list_order,
            container,
            false,
        )
        // Label order matters: indices 0 to 3 must match the sortType keys mapped below.
        val pickerValues = arrayOf(
            getString(R.string.cm_lbl_total_gain),
            getString(R.string.cm_lbl_monthly_roi),
            getString(R.string.cm_lbl_recent_return_rate),
            getString(R.string.cm_lbl_followers),
        )

        binding.numberPicker.minValue = 0
        binding.numberPicker.maxValue = 3
        binding.numberPicker.displayedValues = pickerValues
        binding.numberPicker.wrapSelectorWheel = false
        // For example, "win_rate" selects row 2, which shows cm_lbl_recent_return_rate. An empty
        // or unknown key leaves the picker at its current value.
        if (sortType.isNotEmpty()) {
            when (sortType) {
                "total_pnl" -> {
                    binding.numberPicker.value = 0
                }
                "roi_monthly" -> {
                    binding.numberPicker.value = 1
                }
                "win_rate" -> {
                    binding.numberPicker.value = 2
                }
                "current_followers" -> {
                    binding.numberPicker.value = 3
                }
                else -> {}
            }
        }
        // The value view's dispatcher also receives the label array, while the label view's
        // dispatcher gets only the fragment.
        binding.textValue.setOnClickListener(ClickDispatcher(7, this, pickerValues))
        binding.textLabel.setOnClickListener(ScreenClickDispatcher(6, this))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached before the dialog is returned, so it runs when the dialog
        // is shown.
        dialog.setOnShowListener(ExpandSheetListener(this, 8))
        return dialog
    }
}

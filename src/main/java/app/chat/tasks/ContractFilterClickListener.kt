/*
 * Handles the clicks of a contract filter dialog, with type choosing the action. Type 0 dismisses
 * the dialog. Type 1 applies the filter. Type 2 passes true to onOptionClicked, and any other
 * value passes false. Applying reads the two date fields, the switch and two tag rows from the
 * dialog's binding. It builds a DataContractFilter, hands it to the dialog's callback and then
 * dismisses.
 */
package app.chat.tasks

import android.view.View
import app.util5.AppUtils
import com.py.hichat.R
import com.py.hichat.models.DataContractFilter

class ContractFilterClickListener(val contractFilterDialog: ContractFilterDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> contractFilterDialog.dismissSafely()
            1 -> {
                val startTime = AppUtils.parseDate(
                    contractFilterDialog.mBinding.unitText.getText().toString()
                )
                val endTime = AppUtils.parseDate(
                    contractFilterDialog.mBinding.valueText.getText().toString()
                )
                // If the start date is later than the end date, the start field is overwritten
                // with the end text, so both bounds read below become the end date.
                if (startTime.after(endTime)) contractFilterDialog.mBinding.unitText.setText(contractFilterDialog.mBinding.valueText.getText().toString())

                // With the switch off, both dates are sent as empty strings; the same switch state
                // is also passed as the filter's last argument.
                val filterStartDate = if (contractFilterDialog.mBinding.toggleSwitch.isChecked
                ) contractFilterDialog.mBinding.unitText.getText()
                    .toString() else ""
                val filterEndDate =
                    if (contractFilterDialog.mBinding.toggleSwitch.isChecked
                    ) contractFilterDialog.mBinding.valueText.getText()
                        .toString() else ""

                val serviceType: String = ContractFilterDialog.getSelectedTagText(contractFilterDialog.mBinding.rowThird)
                val followStatus: String = ContractFilterDialog.getSelectedTagText(contractFilterDialog.mBinding.rowSecond)
                // Tag text is compared with localized strings. The follow service gives 3, the
                // trader service gives 4, and any other text gives null. Likewise, an ongoing
                // status gives 1, an ended status gives 0, and anything else gives null.
                val followType = if (serviceType.contentEquals(contractFilterDialog.getString(R.string.service_type_follow))) 3 else if (serviceType.contentEquals(
                        contractFilterDialog.getString((R.string.service_type_trader))
                    )
                ) 4 else null
                val traderStatus = if (followStatus.contentEquals(
                        contractFilterDialog.getString(R.string.on_going)
                    )
                ) 1 else if (followStatus.contentEquals(
                        contractFilterDialog.getString(R.string.follow_end)
                    )
                ) 0 else null
                // If no callback is set, the filter is dropped, but dismissSafely still runs below.
                contractFilterDialog.callback?.invoke(
                    DataContractFilter(
                        filterStartDate,
                        filterEndDate,
                        traderStatus,
                        followType,
                        contractFilterDialog.mBinding.toggleSwitch.isChecked
                    )
                )
                contractFilterDialog.dismissSafely()
            }

            2 -> contractFilterDialog.onOptionClicked(true)
            else -> contractFilterDialog.onOptionClicked(false)
        }
    }
}

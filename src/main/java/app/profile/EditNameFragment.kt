/*
 * Dialog for editing either the nickname or the username, chosen by isNickname. That flag selects
 * the label and error texts, the length limit (20 or 18 characters), which ProfileMyData value
 * fills the field, and whether valueText is shown. Both isNickname and dialogHost must be set
 * before the view is created. saveName later reads binding and isNickname from this fragment, and
 * errors are shown through dialogHost.
 */
package app.profile

import app.databinding.BaseFormBinding
import app.forward.ExpandSheetListener
import app.chat.tasks.GroupPageClickListener
import app.util5.DialogBuilder
import androidx.databinding.DataBindingUtil
import feedback.SwitchTextWatcher
import app.menu.SettingsFragment
import app.ui.BaseDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.models.ProfileMyData

class EditNameFragment : BaseDialogFragment() {
    /**
     * Also read by saveName to decide which ProfileMyData field receives the saved text.
     */
    @JvmField
    var isNickname: Boolean = false

    /**
     * When null, showError shows nothing and saveName skips its success dialog.
     */
    @JvmField
    var dialogHost: SettingsFragment? = null

    @JvmField
    val textWatcher = SwitchTextWatcher(9, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog creates the dialog, so it is called in onCreate.
        setStyle(STYLE_NORMAL, 2132017163)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 16))
        return dialog
    }

    /**
     * Set in onCreateView; saveName reads editText from it after the request returns.
     */
    lateinit var binding: BaseFormBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            2131558584,
            container,
            false
        )

        binding.labelText.setText(if (isNickname) 2131951889 else 2131951890)
        binding.errorText.setText(if (isNickname) 2131951884 else 2131952653)
        binding.editText.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(if (isNickname) 20 else 18),
                CharFilter()
            )
        )
        binding.editText.addTextChangedListener(textWatcher)
        // The watcher is attached before the initial text is set, so it also sees the prefilled
        // value.
        binding.editText.setText(if (isNickname) ProfileMyData.nickname else ProfileMyData.username)

        binding.valueText.setVisibility(if (isNickname) View.GONE else View.VISIBLE)

        binding.imageView.setOnClickListener(ClickRouter(this, 0))
        binding.hintText.setOnClickListener(ClickRouter(this, 1))

        return binding.getRoot()
    }

    /**
     * The dialog is built on the host's activity rather than this fragment's; it cannot be
     * cancelled, and the message is its title.
     */
    internal fun showError(string: String?) {
        dialogHost?.let {
            val appDialog = DialogBuilder(it.requireActivity())
            appDialog.cancelable = false
            appDialog.iconType = 3
            appDialog.title = string
            appDialog.setPositiveButton(
                2131951778,
                GroupPageClickListener(8)
            )
            appDialog.show()
        }
    }
}

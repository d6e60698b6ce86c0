/*
 * Offers a bottom sheet with three texts: two pick phone or non-phone registration, and the third
 * closes the sheet. Choosing a method stores the choice in the ActivityLogin flag and replaces the
 * screen with a RegisterFragment whose arguments carry the same choice. If listener was never set,
 * choosing a method does nothing beyond the dismiss in ClickListener.
 */
package app.register

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeTextBinding
import app.forward.ExpandSheetListener
import app.ui.BaseDialogFragment
import com.py.hichat.R
import com.py.hichat.login.ActivityLogin

class RegisterMethodDialog() : BaseDialogFragment() {
    lateinit var binding: ThreeTextBinding
    /**
     * Nothing in this class assigns it; the caller has to set it before the sheet is used.
     */
    var listener: LoginHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_choose_register, container, false)
        // The modes match ClickListener: 0 for phone, 1 for non-phone, 2 to close only.
        binding.footerText.setOnClickListener(ClickListener(this, mode = 0))
        binding.subtitleText.setOnClickListener(ClickListener(this, mode = 1))
        binding.titleText.setOnClickListener(ClickListener(this, mode = 2))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 13))
        return dialog
    }

    fun switchRegisterMode(isPhone: Boolean) {
        if (listener != null) {
            (listener as ActivityLogin).flag = isPhone
            val fragment = RegisterFragment()
            val bundle = Bundle()
            bundle.putBoolean("ARG_IS_BY_PHONE", isPhone)
            fragment.arguments = bundle
            (listener as ActivityLogin).replaceFragmentWithAnimation(fragment)
            dismiss()
        }
    }
}

/*
 * Holds the profile form shown after verification: it reads the region, phone, verify code, token
 * and country from its arguments and prefills the matching fields. Its host must implement
 * ScreenFinisher and is also cast to ActivityLogin, whose flag picks which of two layout sections
 * is shown and how the number is filled in. The submit button disables itself and hands off to
 * loginSuccessCoroutine, while a nickname fetch starts as soon as the view is built.
 */
package app.register

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileFormBase
import app.call.BaseChatFragment
import feedback.SwitchTextWatcher
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.login.ActivityLogin
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RegisterFormFragment : BaseChatFragment() {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    var listener: ScreenFinisher? = null
    lateinit var binding: ProfileFormBase
    var regionCode = ""
    var phoneNum = ""
    var verifyCode = ""
    var regToken = ""
    var countryCode = ""
    var countryName = ""
    var isPhoneMode = true
    var isEmailMode = true
    /**
     * One watcher instance is shared by all six text fields.
     */
    private val textWatcher = SwitchTextWatcher(6, this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that is not a ScreenFinisher throws at once instead of failing
        // later.
        if (context is ScreenFinisher) listener = context
        else throw RuntimeException(
            ("" + requireContext()).toString() + " must implement OnFragmentInteractionListener"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any missing argument leaves its field as an empty string.
        arguments?.let {
            regionCode = it.getString("ARG_REGION_CODE", "")
            phoneNum = it.getString("ARG_PHONE_NUM", "")
            verifyCode = it.getString("ARG_VERIFY_CODE", "")
            regToken = it.getString("ARG_REG_TOKEN", "")
            countryName = it.getString("ARG_COUNTRY_NAME", "")
            countryCode = it.getString("ARG_COUNTRY_CODE", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the host is a ScreenFinisher but not an
        // ActivityLogin.
        if (listener != null) {
            (listener as ActivityLogin).setTitle(getString(R.string.register_title))
        }
        if (listener != null) {
            (listener as ActivityLogin).setTitleVisible(true)
        }

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_register_v2, container, false)
        // The listener is the hosting ActivityLogin; its flag tells whether registration is by phone
        binding.listView.visibility =
            if ((listener as ActivityLogin?)?.flag!!) View.VISIBLE else View.GONE
        // Exactly one of the two sections is visible: this one when the flag is false, listView
        // when it is true.
        binding.linearLayout29.visibility =
            if (!(listener as ActivityLogin?)?.flag!!) View.VISIBLE else View.GONE
        binding.bioField.addTextChangedListener(textWatcher)
        binding.nameField.addTextChangedListener(textWatcher)
        binding.addressField.addTextChangedListener(textWatcher)
        binding.cityField.addTextChangedListener(textWatcher)
        binding.emailField.addTextChangedListener(textWatcher)
        binding.phoneField.addTextChangedListener(textWatcher)
        // Runs in a scope of its own on the main thread, not in lifecycleScope, so it is not
        // cancelled with the fragment's lifecycle.
        MainScope().launch { nicknameFetchCoroutine(this@RegisterFormFragment) }

        binding.profileImageView.setOnClickListener {
            isPhoneMode = !isPhoneMode
            binding.profileImageView.isSelected = isPhoneMode
        }
        // Both toggles start true, so this first click flips isPhoneMode to false and leaves the
        // image unselected; the same holds for isEmailMode.
        binding.profileImageView.performClick()
        binding.imageView.setOnClickListener {
            isEmailMode = !isEmailMode
            binding.imageView.isSelected = isEmailMode
        }
        binding.imageView.performClick()

        // In phone mode the country code and number fill bioField through the format string;
        // otherwise phoneNum goes into nameField.
        if ((listener as ActivityLogin?)?.flag!!) binding.bioField.setText(
            String.format(
                getString(R.string.register_phone_format),
                countryCode, phoneNum
            )
        ) else binding.nameField.setText(phoneNum)
        binding.addressField.setText(verifyCode)
        // The verify code fills both addressField and cityField.
        binding.cityField.setText(verifyCode)
        binding.textView2.setOnClickListener(RegisterFormClickListener(this, 2))
        binding.textView3.setOnClickListener(RegisterFormClickListener(this, 3))
        // with(ChatUtils) brings setDebouncedClickListener into scope for the binding's views.
        with(ChatUtils) {
            binding.textView.setDebouncedClickListener {
                // Disabled before the coroutine starts, so repeat taps cannot start a second
                // submission.
                binding.textView.isEnabled = false
                showProgressDialog()
                lifecycleScope.launch { loginSuccessCoroutine(this@RegisterFormFragment) }
            }
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}

/*
 * Shows the verification step of registration, in phone or email mode chosen by the
 * ARG_IS_BY_PHONE argument, inside an ActivityLogin host. onAttach stores the host as listener and
 * onDetach clears it, so listener calls made while detached do nothing. The three edit texts share
 * one text watcher and get focus and click handlers numbered by index. Country picks update the
 * country fields, and submitRegister starts the code request.
 */
package app.register

import com.py.hichat.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.call.BaseChatFragment
import app.databinding.FragmentPhoneVerifyBinding
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.CountryItem
import feedback.SwitchTextWatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RegisterFragment : BaseChatFragment(), CountryPicker {
    lateinit var binding: FragmentPhoneVerifyBinding
    var listener: LoginNavigator? = null
    /**
     * Defaults used until onCountryPicked replaces all three together.
     */
    var countryCode = "+86"
    var countryName = "中国"
    @JvmField var regionCode = "CN"
    /**
     * Built when the fragment is constructed, so it already exists when onCreateView attaches it
     * to the three fields.
     */
    val textWatcher = SwitchTextWatcher(5, this)
    @JvmField var isByPhone = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Precondition: the host must implement LoginNavigator, and the casts below also require
        // it to be an ActivityLogin.
        if (context !is LoginNavigator) {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            // A missing bundle or a missing key both leave phone mode on.
            isByPhone = it.getBoolean("ARG_IS_BY_PHONE", true)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_phone_verify, container, false
        )

        // listener is set in onAttach, which runs before onCreateView, so both calls reach the
        // host here.
        listener?.let { (it as ActivityLogin).setTitle(getString(R.string.text_71)) }
        listener?.let { (it as ActivityLogin).setTitleVisible(true) }
        // Exactly one panel is visible: firstPanelLayout in phone mode, secondRowLayout otherwise.
        binding.firstPanelLayout.visibility = if (isByPhone) View.VISIBLE else View.GONE
        binding.secondRowLayout.visibility = if (!isByPhone) View.VISIBLE else View.GONE
        // Shows the current countryCode; onCountryPicked overwrites it.
        binding.secondLabelView.text = countryCode

        binding.emailEditText.addTextChangedListener(textWatcher)
        binding.nameEditText.addTextChangedListener(textWatcher)
        binding.phoneEditText.addTextChangedListener(textWatcher)
        binding.emailEditText.onFocusChangeListener = FieldFocusListener(this, 0)
        binding.nameEditText.onFocusChangeListener = FieldFocusListener(this, 1)
        binding.phoneEditText.onFocusChangeListener = FieldFocusListener(this, 2)
        binding.firstRowLayout.setOnClickListener(RegisterClickListener(this, 0))
        binding.thirdLabelView.setOnClickListener(RegisterClickListener(this, 1))
        binding.firstLabelView.setOnClickListener(RegisterClickListener(this, 2))
        binding.fourthLabelView.setOnClickListener(RegisterClickListener(this, 3))
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onCountryPicked(model: CountryItem) {
        countryName = model.countryName
        countryCode = model.countryCode
        regionCode = model.regionCode
        // binding is lateinit, so a pick delivered before onCreateView would throw here.
        binding.secondLabelView.text = countryCode

    }


    fun submitRegister(cCode: String) {
        // thirdLabelView, wired to RegisterClickListener action 1, stays disabled until other code
        // re-enables it.
        binding.thirdLabelView.isEnabled = false
        // The hint is tied to this fragment's lifecycle, while requestVerifyCode runs on a new
        // MainScope that outlives it.
        lifecycleScope.launch { showHintDelayed() }
        showProgressDialog()
        MainScope().launch { requestVerifyCode(cCode) }
    }


}

/*
 * Builds the change-password form. onCreateView inflates fragment_pwd_update and attaches one
 * shared SwitchTextWatcher to all three inputs. Each input row also gets a focus listener and an
 * eye-image click listener, both keyed by the same index. onAttach keeps the host as HostActivity
 * and sets its title, and onDetach drops that reference.
 */
package app.settings.pwd

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.databinding.EditFormBaseBinding
import com.py.hichat.R
import feedback.SwitchTextWatcher

/**
 * Change password (Security → change password): the old password, the new one twice. The commit
 * button is enabled by SwitchTextWatcher(15) once all three hold at least four characters.
 */
class PinFragment : BaseChatFragment() {
    lateinit var mBinding: EditFormBaseBinding
    var hostActivity: HostActivity? = null
    /**
     * Per-field shown flags; all three start false.
     */
    var oriVisible = false
    var newVisible = false
    var confirmVisible = false
    /**
     * Created with the fragment, so it already exists when onCreateView attaches it to the inputs.
     */
    private val textWatcher = SwitchTextWatcher(15, this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept only while attached, and only if it implements HostActivity; otherwise
        // hostActivity stays null.
        if (context is HostActivity) {
            hostActivity = context
        }
        if (context is PwdManagementCallback) {
            context.setTitleText(getString(R.string.pwd_update_title))
        }
    }

    override fun onDetach() {
        super.onDetach()
        hostActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pwd_update, container, false)
        for (edit in arrayOf(mBinding.editThird, mBinding.editSecond, mBinding.editFirst)) {
            edit.addTextChangedListener(textWatcher)
        }
        // Index 0 is editThird, 1 is editSecond and 2 is editFirst. Each row's image uses the same
        // index, and index 3 is the commit text.
        mBinding.editThird.onFocusChangeListener = PwdFocusListener(this, 0)
        mBinding.editSecond.onFocusChangeListener = PwdFocusListener(this, 1)
        mBinding.editFirst.onFocusChangeListener = PwdFocusListener(this, 2)
        mBinding.imageThird.setOnClickListener(PwdChangeClickListener(this, 0))
        mBinding.imageSecond.setOnClickListener(PwdChangeClickListener(this, 1))
        mBinding.imageFirst.setOnClickListener(PwdChangeClickListener(this, 2))
        mBinding.textFirst.setOnClickListener(PwdChangeClickListener(this, 3))
        // The commit text starts disabled because every input is empty until the watcher enables
        // it.
        mBinding.textFirst.isEnabled = false
        return mBinding.root
    }
}

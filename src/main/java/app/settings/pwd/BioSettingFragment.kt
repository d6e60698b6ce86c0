/*
 * Shows the bio-setting screen. It sets the host's title, inflates a SearchFieldBase layout, and
 * hands the edit text to a SwitchTextWatcher and the image and text views to PwdPageClickListener
 * with ids 0 and 1. The host activity must implement BioFragmentListener, which is held only
 * between onAttach and onDetach.
 */
package app.settings.pwd

import com.py.hichat.R
import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.BaseChatFragment
import app.databinding.SearchFieldBase
import feedback.SwitchTextWatcher

class BioSettingFragment : BaseChatFragment() {

    lateinit var mBinding: SearchFieldBase
    var listener: BioFragmentListener? = null
    var pwdVisible = true
    private val textWatcher = SwitchTextWatcher(14, this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BioFragmentListener makes attachment throw, so the fragment never
        // runs without its title callback.
        if (context is BioFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        listener?.setTitleText(getString(R.string.bio_setting_title))

        mBinding = SearchFieldBase.inflate(inflater, container, false)

        // The same textWatcher instance is reused each time the view is recreated, because it is
        // built once per fragment.
        mBinding.editText.addTextChangedListener(textWatcher)
        mBinding.imageView.setOnClickListener(PwdPageClickListener(this,0))
        mBinding.textView.setOnClickListener(PwdPageClickListener(this,1))

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}

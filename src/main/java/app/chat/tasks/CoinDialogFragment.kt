/*
 * Shows a coin selector dialog built from a data-bound layout. onCreate applies a theme and takes
 * the preselected coin from the "arg_coin_type" argument. onCreateView inflates the layout, makes
 * the title and subtitle close the dialog, and starts a coroutine tied to the fragment's lifecycle
 * that hands the whole fragment to CoinSymbolsLoader. mBinding, and so binding, can only be read
 * after onCreateView has run.
 */
package app.chat.tasks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentBottomCoinSelectorBinding
import app.util2.AppUtils
import com.py.hichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinDialogFragment : app.editor.BaseDialogFragment() {
    /**
     * Set only in onCreateView; reading it, directly or through binding, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentBottomCoinSelectorBinding
    /** The binding under the name CoinSymbolsLoader uses. */
    val binding: FragmentBottomCoinSelectorBinding get() = mBinding
    var viewModel: Function1<Any?, Unit>? = null
    /**
     * Stays empty when the fragment has no arguments or the "arg_coin_type" key is absent.
     */
    var coinType: String = ""
    var coinTypes: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_GasNow2)
        arguments?.let {
            coinType = it.getString("arg_coin_type", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_coin_selector,
            container,
            false
        )

        mBinding.titleText.setOnClickListener {
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where a plain dismiss would throw IllegalStateException.
            dismissAllowingStateLoss()
        }
        mBinding.subtitleText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.iconImage.setOnClickListener {
        }

        // 使用 lifecycleScope 读配置
        lifecycleScope.launch {
            // The read runs off the main thread, so coinTypes stays empty until this coroutine
            // resumes after onCreateView has returned.
            // The exchange's symbols fill coinTypes and the picker (CoinSymbolsLoader).
            CoinSymbolsLoader(this@CoinDialogFragment)
        }

        return mBinding.getRoot()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
        }

        return dialog
    }
}

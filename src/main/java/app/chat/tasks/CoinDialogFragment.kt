package app.chat.tasks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.databinding.NumberPickerDialogBinding2
import app.util2.AppUtils
import com.py.hichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinDialogFragment : app.editor.BaseDialogFragment() {
    lateinit var mBinding: NumberPickerDialogBinding2
    var viewModel: Function1<Any?, Unit>? = null
    var coinType: String = ""
    var coinTypes: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_GasNow2)
        arguments?.let {
            // A missing argument leaves coinType as the empty string.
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

        // dismissAllowingStateLoss does not throw if the fragment's state was already saved, so a
        // tap after backgrounding still closes the dialog.
        mBinding.titleText.setOnClickListener {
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
            val result = withContext(Dispatchers.IO) {
                AppUtils.getString("Coin_list", "[]", true)
            }
            if (result != null && result.isNotEmpty()) {
                // Strips brackets and quotes, then splits on commas. For example ["A", "B"] gives
                // [A, B]. Blank entries are dropped, so "[]" gives an empty array. Entries must
                // not contain commas, brackets or quotes.
                coinTypes = result
                    .replace("[", "").replace("]", "").replace("\"", "")
                    .split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    .toTypedArray()
            }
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

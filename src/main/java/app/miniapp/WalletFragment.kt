/*
 * Wallet tab fragment. onCreateView inflates the binding, takes the activity-scoped
 * WalletViewModel, wires five buttons to WalletClickListener codes 0 to 4 and observes walletEvent
 * through LiveDataObserver. Each onResume refreshes the balances with fetchWalletInfo.
 */
package app.miniapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.FragmentHelper
import app.call.BaseChatFragment
import app.databinding.FragmentFoundBinding
import app.forward.CallbackDispatcher
import app.forward.LiveDataObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class WalletFragment : BaseChatFragment()
{
    internal val fragmentHelper = FragmentHelper(this)
    /**
     * Set in onCreateView; fetchWalletInfo writes into it, so it must not run before the view
     * exists.
     */
    internal lateinit var binding: FragmentFoundBinding
    internal lateinit var viewModel: WalletViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View
    {
        binding = FragmentFoundBinding.inflate(inflater, container, false).apply {
            viewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]
            headerButton.setOnClickListener(WalletClickListener(this@WalletFragment, 0))
            balanceButton.setOnClickListener(WalletClickListener(this@WalletFragment, 1))
            depositButton.setOnClickListener(WalletClickListener(this@WalletFragment, 2))
            withdrawButton.setOnClickListener(WalletClickListener(this@WalletFragment, 3))
            recordButton.setOnClickListener(WalletClickListener(this@WalletFragment, 4))
        }

        viewModel.walletEvent.observe(viewLifecycleOwner,
            LiveDataObserver(CallbackDispatcher(28, this)))

        return binding.root
    }// end onCreateView

    override fun onResume()
    {
        super.onResume()
        // Bound to the view lifecycle, so the request is cancelled when the view is destroyed; it
        // runs again on every resume.
        viewLifecycleOwner.lifecycleScope.launch {fetchWalletInfo()}
    }
}// end class WalletFragment

/*
 * Marks the session as a guest, starts the guest launch coroutine, and shows or hides a loading
 * indicator as the view model's guestState changes. It then builds a register-choice dialog with
 * two click targets and shows it. The dialog is kept in guestDialog so onDestroy can dismiss it
 * and drop the reference.
 */
package com.py.hichat.guest

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import app.databinding.HolderBinding
import app.guest.entrance.GuestEntranceClickListener
import app.guest.entrance.GuestLaunchCoroutine
import app.guest.entrance.LiveHomeFragmentProvider
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.launch
import app.session.GuestViewModel

class ActivityGuestEntrance : BaseActivity() {
    lateinit var binding: HolderBinding
    val viewModel: GuestViewModel by viewModels()
    val adapterLazy = lazy(LiveHomeFragmentProvider)
    var guestDialog: AlertDialog? = null
    companion object {
        const val initialFlag = 0x0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@ActivityGuestEntrance, R.layout.activity_guest_entrance)
        // The flag is set before the coroutine below is launched.
        LoginInfoData.isGuest = true
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { GuestLaunchCoroutine(this@ActivityGuestEntrance)() }
        // true shows the loading indicator and false dismisses it, on each change while the
        // activity is at least started.
        viewModel.guestState.observe(this@ActivityGuestEntrance) { loading -> if (loading) showLoading() else dismissLoading() }
        val builder = AlertDialog.Builder(this@ActivityGuestEntrance)
        val dialogView = View.inflate(this@ActivityGuestEntrance, R.layout.dialog_register_choice, null)
        builder.setView(dialogView)
        guestDialog = builder.create()
        dialogView.findViewById<TextView>(R.id.item_empty).setOnClickListener(GuestEntranceClickListener(this@ActivityGuestEntrance, 0x0))
        dialogView.findViewById<TextView>(R.id.item_image).setOnClickListener(GuestEntranceClickListener(this@ActivityGuestEntrance, 0x1))
        // Colour 0 is fully transparent, so only the inflated layout's own background is visible.
        guestDialog?.window?.decorView?.setBackgroundColor(0)
        // Back presses and outside touches do not close the dialog, so it stays until one of the
        // two items is handled.
        guestDialog?.setCancelable(false)
        guestDialog?.show()
    }
    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        guestDialog?.dismiss()
        guestDialog = null
        super.onDestroy()
    }
}

package com.py.hichat.guest

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import coroutines.CoroutineLauncher
import app.databinding.HolderBinding
import delegates.LazyFactory
import app.guest.entrance.GuestEntranceClickListener
import app.guest.entrance.GuestLaunchCoroutine
import app.guest.entrance.ViewModelAccessor
import forward.DispatchLambda
import app.forward.LiveDataObserver
import inflation.BindingInflater
import initializers.LazyInitializer
import app.session.GuestViewModel
import app.util2.AppUtils

class ActivityGuestEntrance : BaseActivity() {
    lateinit var binding: HolderBinding
    private val viewModelLazy = LazyFactory.create(LazyInitializer(16, this))
    private val adapterLazy = LazyFactory.create(ViewModelAccessor.instance)
    private var guestDialog: AlertDialog? = null
    private val viewModel: GuestViewModel
        get() = viewModelLazy.value as GuestViewModel
    companion object {
        const val initialFlag = 0x0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingInflater.setContentView(this@ActivityGuestEntrance, R.layout.activity_guest_entrance) as HolderBinding
        // The guest flag is set before the launch and observer below are started.
        LoginInfoData.setGuest(true)
        CoroutineLauncher.launch(lifecycleScope, null, null, GuestLaunchCoroutine(this, null), 3)
        viewModel.guestState.observe(this@ActivityGuestEntrance, LiveDataObserver(DispatchLambda(12, this), 0.toShort()))
        val builder = AlertDialog.Builder(this@ActivityGuestEntrance)
        val dialogView = View.inflate(this@ActivityGuestEntrance, 2131558540, null)
        builder.setView(dialogView)
        guestDialog = builder.create()
        // Both options share one listener class, told apart by the 0/1 selector.
        dialogView.findViewById<TextView>(R.id.item_empty).setOnClickListener(GuestEntranceClickListener(this@ActivityGuestEntrance, 0x0))
        dialogView.findViewById<TextView>(R.id.item_image).setOnClickListener(GuestEntranceClickListener(this@ActivityGuestEntrance, 0x1))
        // Colour 0 is fully transparent in ARGB, so only the inflated layout's own background
        // shows.
        guestDialog?.window?.decorView?.let { AppUtils.setBackgroundColor(it, 0) }
        // Back presses and outside taps cannot dismiss the dialog, so the user has to pick one of
        // the two options.
        guestDialog?.setCancelable(false)
        guestDialog?.show()
    }
}

package com.py.hichat.apps

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import com.py.hichat.R
import app.databinding.FrameContainerBinding
import app.miniapp.MiniProgramFragment

class ActivityAppList :

    BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FrameContainerBinding>(
            this,
            R.layout.activity_app_list
        )

        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // can then be lost. replace swaps in a fresh fragment only on the first onCreate.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .apply {

                replace(R.id.frame_container, MiniProgramFragment())

                commitAllowingStateLoss()
            }
    }
}

/*
 * Hosts the online-feedback screen. It sets the shared title bar, attaches ScreenClickDispatcher
 * to its icon and puts FeedbackFragment into titleFrame, with a FeedbackViewModel scoped to this
 * activity.
 */
package com.py.hichat.feedback

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.call.BaseActivity
import app.databinding.IncludeBinding
import app.databinding.CommonTitleBinding
import app.forward.ScreenClickDispatcher
import app.tasks.CallbackRunnable
import com.py.hichat.R
import feedback.FeedbackFragment
import feedback.FeedbackViewModel

class ActivityFeedback : BaseActivity() {
    companion object {
        private const val DEFAULT_OPTION = 0
    }

    lateinit var titleBinding: CommonTitleBinding
    lateinit var viewModel: FeedbackViewModel

    /**
     * Posts CallbackRunnable to the main thread, so this can be called from a background thread.
     */
    fun onSubmitSuccess() {
        runOnUiThread(CallbackRunnable(28, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: IncludeBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        titleBinding = binding.titleInclude
        titleBinding.labelText.setText(R.string.title_online_feedback)
        titleBinding.iconImage.setOnClickListener(ScreenClickDispatcher(26, this))

        // Scoped to this activity, so the same instance is returned after a configuration change.
        viewModel = ViewModelProvider(this)[FeedbackViewModel::class.java]

        // Add Feedback Fragment

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.titleFrame, FeedbackFragment())
            commitAllowingStateLoss()
        }
    }
}

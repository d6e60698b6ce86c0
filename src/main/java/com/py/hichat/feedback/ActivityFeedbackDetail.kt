package com.py.hichat.feedback

import android.os.Bundle
import app.call.BaseActivity
import app.chat.tasks.BundleArgs
import com.py.hichat.R
import com.py.hichat.models.ItemFeedback

/**
 * One feedback record, opened from the feedback list with the record under KEY_FEEDBACK_ITEM.
 */
class ActivityFeedbackDetail : BaseActivity() {
    var item: ItemFeedback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)
        item = intent.extras?.let { BundleArgs.getFeedbackArg(it) as ItemFeedback? }
    }
}

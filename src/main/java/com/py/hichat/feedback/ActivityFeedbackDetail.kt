package com.py.hichat.feedback

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.call.BaseActivity
import app.chat.tasks.BundleArgs
import app.forward.ScreenClickDispatcher
import app.util5.ChatUtils
import app.util5.WebSocketManager
import com.py.hichat.R
import com.py.hichat.models.ItemFeedback

/**
 * One feedback record, opened from the feedback list with the record under KEY_FEEDBACK_ITEM: its
 * type, status, text and time, and the reply with its time once there is one. A reply not read
 * yet is acknowledged to the server as read (CLI_MSG_READ with the feedback).
 */
class ActivityFeedbackDetail : BaseActivity() {
    var item: ItemFeedback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)
        findViewById<View>(R.id.btn_back).setOnClickListener(ScreenClickDispatcher(27, this))
        item = intent.extras?.let { BundleArgs.getFeedbackArg(it) as ItemFeedback? }
        val feedback = item ?: return
        findViewById<TextView>(R.id.tvType).text = ChatUtils.getFeedbackTypeName(feedback.type, this)
        findViewById<TextView>(R.id.tvStatus).text = when (feedback.status) {
            0 -> getString(R.string.feedback_status_0)
            1 -> getString(R.string.feedback_status_1)
            2 -> getString(R.string.feedback_status_2)
            else -> ""
        }
        findViewById<TextView>(R.id.tvContent).text = feedback.content
        findViewById<TextView>(R.id.tvTime).text = ChatUtils.formatDateTime(feedback.createdTime)
        val replied = !feedback.replyContent.isNullOrBlank()
        findViewById<TextView>(R.id.tvReply).apply {
            text = feedback.replyContent
            visibility = if (replied) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.tvReplyTime).apply {
            text = feedback.repliedTime?.let { ChatUtils.formatDateTime(it) }
            visibility = if (replied) View.VISIBLE else View.GONE
        }
        if (replied && !feedback.isRead) {
            WebSocketManager.instance?.sendFeedbackRead(feedback.id)
            feedback.isRead = true
        }
    }
}

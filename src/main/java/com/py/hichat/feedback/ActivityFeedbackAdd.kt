/*
 * Builds the add-feedback form from report details in the launching intent. It sets up the title,
 * character-count text, nickname and three option views, and routes clicks on them and on the
 * submit button to FeedbackClickListener with indexes 0 to 4. In report mode only the second
 * option stays visible, and it is clicked at once. selectOption keeps one option selected and
 * enables submit only when the content has non-blank text.
 */
package com.py.hichat.feedback

import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import app.call.BaseActivity
import app.databinding.FeedbackAddBinding
import app.databinding.CommonTitleBinding
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.response.Chat
import feedback.FeedbackClickListener
import feedback.SwitchTextWatcher

class ActivityFeedbackAdd : BaseActivity() {
    companion object {
        private const val DEFAULT_OPTION = 0
    }

    lateinit var binding: FeedbackAddBinding
    private lateinit var titleBinding: CommonTitleBinding
    val maxLength = 100
    var selectedOption = -1 // -1, 0, 1, 2
    var isReportMsg: Boolean = false
    var historyId: String = ""
    var fromChatId: String = ""
    var reportName: String = ""
    var appId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_add)
        titleBinding = binding.toolbar
        titleBinding.labelText.setText(R.string.title_feedback_add)
        val bundle = intent.extras
        if (bundle != null) {
            appId = bundle.getString("KEY_APP_ID", "")!!;
            isReportMsg = bundle.getBoolean("KEY_IS_REPORT_MSG", false)
            reportName = bundle.getString("KEY_REPORT_NAME", "")
            binding.reportNameText.text = reportName
            val extras = intent.extras
            // getSerializable(String, Class) is only available from API 33
            val chat = if (extras != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getSerializable("KEY_CHAT_OBJ", Chat::class.java)
                } else {
                    extras.getSerializable("KEY_CHAT_OBJ") as? Chat
                }
            } else {
                null
            }
            if (chat != null) {
                historyId = chat.historyId;
                fromChatId = chat.fromChatId;
            }
        }
        binding.reportLayout.visibility = if (isReportMsg) View.VISIBLE else View.GONE
        // Fills the format string with maxLength, which is 100.
        binding.countText.text = String.format(getString(R.string.feedback_content_count_format), maxLength)
        binding.nicknameText.text = LoginInfoData.nickname
        binding.contentInput.addTextChangedListener(SwitchTextWatcher(0, this))
        titleBinding.iconImage.setOnClickListener(FeedbackClickListener(this, 0))
        binding.option1.setOnClickListener(FeedbackClickListener(this, 1))
        binding.option2.setOnClickListener(FeedbackClickListener(this, 2))
        binding.option3.setOnClickListener(FeedbackClickListener(this, 3))
        binding.submitButton.setOnClickListener(FeedbackClickListener(this, 4))
        // performClick runs after the listeners are set above, so option2's FeedbackClickListener
        // fires as if the user had tapped it.
        if (isReportMsg) {
            binding.option1.visibility = View.GONE
            binding.option2.performClick()
            binding.option3.visibility = View.GONE
        }
    }

    /**
     * Stores the option first. Only 0, 1 and 2 change which view is selected, so any other value,
     * such as -1, leaves the selection states as they were.
     */
    fun selectOption(option: Int) {
        selectedOption = option
        // Trimmed text decides the state: content of only spaces has length 0 and keeps submit
        // disabled.
        binding.submitButton.isEnabled = binding.contentInput.text.toString().trim().length > 0
        if (option == 0) {
            binding.option1.isSelected = true
            binding.option2.isSelected = false
            binding.option3.isSelected = false
        } else if (option == 1) {
            binding.option1.isSelected = false
            binding.option2.isSelected = true
            binding.option3.isSelected = false
        } else if (option == 2) {
            binding.option1.isSelected = false
            binding.option2.isSelected = false
            binding.option3.isSelected = true
        }
    }
}

/*
 * Shows the live-stream settings for one group, reading the group's id, name, icon and two flags
 * from the launching intent. The reserve-button flag picks which fragment fills frame_container.
 * The stored group fields let returnToChat either reopen the group chat or hand RESULT_OK back to
 * the caller.
 */
package com.py.hichat.contacts.group.live

import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.databinding.ImageTextItemBase
import app.live.GroupStreamClickListener
import app.live.LiveGameListFragment
import app.live.ReservedLiveFragment
import app.live.StreamSettingsView
import app.live.TitleSettable
import app.util5.ChatUtils
import android.app.Activity
import android.os.Bundle
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage

class ActivityGroupStreamSettingV2 : BaseActivity(), StreamSettingsView, TitleSettable {

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance; onDestroy sets it back
         * to false.
         */
        @JvmField
        var isOpen = false
    }

    private lateinit var mBinding: ImageTextItemBase
    val binding get() = mBinding
    var showReserveButton: Boolean = false
    private var isFromChat = false
    @JvmField var groupId: String = ""
    var groupName: String = ""
    var groupIcon: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_stream_setting_v2)
        mBinding.imageView.setOnClickListener(GroupStreamClickListener(this,0))
        val bundle = intent.extras
        // Needs extras on the launching intent: if intent.extras is null, the !! throws a
        // NullPointerException before any field is set.
        groupId = bundle?.getString("KEY_GROUP", "")!!
        // Removes each ".0" in the id, so an id passed as "123.0" becomes "123".
        groupId = groupId.replace(".0", "")
        groupName = bundle.getString("KEY_GROUP_NAME", "")
        groupIcon = bundle.getString("KEY_GROUP_ICON", "")
        isFromChat = bundle.getBoolean("KEY_IS_FROM_CHAT", false)
        showReserveButton = bundle.getBoolean("KEY_IS_SHOW_RESERVE_BTN", false)
        mBinding.textView.setOnClickListener(GroupStreamClickListener(this,1))

        if (showReserveButton) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.frame_container, LiveGameListFragment())
                commitAllowingStateLoss()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                val fragment = ReservedLiveFragment()
                val args = Bundle()
                // Inside this branch the flag is always false, so the fragment always receives
                // false under this key.
                args.putBoolean("KEY_IS_SHOW_RESERVE_BTN", showReserveButton)
                fragment.arguments = args
                replace(R.id.frame_container, fragment)
                commitAllowingStateLoss()
            }
            mBinding.emojiTextView.setText(R.string.title_set_opened_live)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isOpen = false
    }

    /**
     * When the screen was opened from elsewhere, this starts the group chat page with the same
     * three group extras. When it was opened from a chat, it only reports RESULT_OK to the caller.
     * Both paths then finish this screen.
     */
    fun returnToChat() {
        if (!isFromChat) {
            val bundle = Bundle()
            bundle.putString("KEY_GROUP", groupId)
            bundle.putString("KEY_GROUP_NAME", groupName)
            bundle.putString("KEY_GROUP_ICON", groupIcon)
            ChatUtils.startActivityWithExtras(this, ActivityGroupChatPage::class.java, bundle)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }


    override fun setTitle(titleRes: Int) {
        mBinding.emojiTextView.setText(titleRes)
    }
}

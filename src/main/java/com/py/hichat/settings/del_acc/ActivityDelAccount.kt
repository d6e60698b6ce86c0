/*
 * Sets up the delete-account screen: onCreate fetches the RecentChatDatabase instance, inflates
 * the layout, titles the included common bar and wires DelAccountClickListener actions 0 to 2 plus
 * a SwitchTextWatcher on the edit field.
 */
package com.py.hichat.settings.del_acc

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import app.databinding.EditSearchBinding
import app.databinding.CommonTitleBinding
import delaccount.DelAccountClickListener
import feedback.SwitchTextWatcher

class ActivityDelAccount : BaseActivity() {

    lateinit var mBinding : EditSearchBinding
    var enabled = true
    /**
     * Built with code 7 when the activity is constructed; the same watcher class with code 8
     * serves the nickname field in ActivityEditInfo.
     */
    val textWatcher = SwitchTextWatcher(7,this)
    lateinit var mTitleBinding: CommonTitleBinding
    lateinit var chatDatabase: RecentChatDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the layout and listeners exist, so chatDatabase is already set by the
        // time any of them can run.
        chatDatabase = RecentChatDatabase.getInstance(this@ActivityDelAccount)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_del_account)
        mTitleBinding = mBinding.commonTitle
        mTitleBinding.labelText.setText(R.string.delete_account)
        // action 0 to 2 distinguishes the toolbar icon, the image and the title.
        mTitleBinding.iconImage.setOnClickListener(DelAccountClickListener(
            delAccount = this,
            action = 0
        ))
        mBinding.editText.addTextChangedListener(textWatcher)
        mBinding.imageView.setOnClickListener(DelAccountClickListener(
            delAccount = this,
            action = 1
        ))
        mBinding.titleView.setOnClickListener(DelAccountClickListener(
            delAccount = this,
            action = 2
        ))
    }

}

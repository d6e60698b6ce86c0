/*
 * Sets up a group join screen from intent extras. It shows the name and either the icon image or,
 * for a blank icon, a placeholder card with the name's first character on a color derived from the
 * name. Link, id, icon and name are stored in fields before two click listeners, each built from
 * this activity and an int flag, are attached.
 */
package com.py.hichat.chat.group

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.audio.ChatHelper
import app.call.BaseActivity
import app.chat.tasks.GroupJoinClickListener
import app.databinding.ActivityGroupJoinBinding
import app.util5.ChatUtils
import com.py.hichat.R

class ActivityGroupJoin : BaseActivity() {

    lateinit var mBinding: ActivityGroupJoinBinding

    var groupLink = ""
    var groupId = ""
    var groupIcon = ""
    var mGroupName = ""
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_join)

        // Without extras, all four fields keep their empty defaults and neither avatar branch
        // runs.
        intent.extras?.let {
            groupLink = it.getString("KEY_GROUP_LINK", "")
            // A missing name falls back to "Group", so the placeholder then shows G.
            mGroupName = it.getString("KEY_GROUP_NAME", "Group")

            mBinding.timeView.text = mGroupName

            groupId = it.getString("KEY_GROUP_ID", "")

            groupIcon = it.getString("KEY_GROUP_ICON", "")

            // Blank means empty or whitespace only; any other value goes through normalizeUrl into
            // the image view.
            if (groupIcon.isBlank()) {
                // dummy profile image
                mBinding.cardView.visibility = android.view.View.VISIBLE
                mBinding.imageView.visibility = android.view.View.GONE

                // codePointAt keeps a leading surrogate pair whole, so an emoji initial shows
                // intact; an empty name leaves the initial unset.
                if (mGroupName.isNotEmpty()) {
                    ChatHelper.setTextFromChars(Character.toChars(mGroupName.codePointAt(0)), mBinding.contentView)
                }
                mBinding.contentView.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(mGroupName)))
            }
            else {
                mBinding.cardView.visibility = android.view.View.GONE
                mBinding.imageView.visibility = android.view.View.VISIBLE
                mBinding.imageView.setImageURI(ChatUtils.normalizeUrl(groupIcon))
            }
        }

        // One listener class serves both views; the int picks the action.
        mBinding.avatarView.setOnClickListener(GroupJoinClickListener(this, DEFAULT_FLAG))
        mBinding.nameView.setOnClickListener(GroupJoinClickListener(this, 1))
    }

}
